/*
 * Turns three-character equipment codes into readable aircraft names through one lookup table
 * built when the single shared instance is created. The companion holds the lazily created
 * instance and the named codes, and those same constants are used as keys in the table, so callers
 * can compare codes against them and know the names match. `getAircraftName` is the only way to
 * read the table.
 */
package com.obdario.service

class AircraftService {
    companion object {
        /**
         * Volatile, so a thread that sees a non-null value also sees a fully built service.
         */
        @Volatile
        private var instance: AircraftService? = null

        /**
         * The null check is repeated inside the lock so that two threads racing on the first call
         * still create only one service.
         */
        fun getInstance(): AircraftService {
            if (instance == null) {
                synchronized(AirportService::class.java) {
                    if (instance == null)
                        instance = AircraftService()
                }
            }
            return instance!!
        }

        /**
         * These are plain vals rather than const, and the table below uses them as its keys, so a
         * code here and the matching entry cannot drift apart.
         */
        val EQUIPMENT_ID_E70 = "E70"
        val EQUIPMENT_ID_E75 = "E75"
        val EQUIPMENT_ID_E90 = "E90"
        val EQUIPMENT_ID_E95 = "E95"
        val EQUIPMENT_ID_ERD = "ERD"
        val EQUIPMENT_ID_ER4 = "ER4"
        val EQUIPMENT_ID_ATR = "ATR"
        val EQUIPMENT_ID_AT7 = "AT7"
        val EQUIPMENT_ID_A330 = "333"
        val EQUIPMENT_ID_A350 = "359"
        val EQUIPMENT_ID_A340 = "343"
    }

    /**
     * Filled once in the anonymous subclass's init block, so the table exists before any lookup.
     * Several keys share a name, for example "738" and "73H" both give "Boeing 737-800".
     */
    private val equipmentMap = object : HashMap<String, String>() {
        init {
            put("CS1", "Airbus A220-100")
            put("CS3", "Airbus A220-300")
            put("318", "Airbus A318")
            put("319", "Airbus A319")
            put("31N", "Airbus A319neo")
            put("320", "Airbus A320")
            put("321", "Airbus A321")
            put("32B", "Airbus A321-231")
            put("32N", "Airbus A320neo")
            put("32Q", "Airbus A321neo")
            put("330", "Airbus A330")
            put("332", "Airbus A330-200")
            put(EQUIPMENT_ID_A330, "Airbus A330-300")
            put("338", "Airbus A330-800neo")
            put("339", "Airbus A330-900neo")
            put("340", "Airbus A340")
            put("342", "Airbus A340-200")
            put(EQUIPMENT_ID_A340, "Airbus A340-300")
            put("345", "Airbus A340-500")
            put("346", "Airbus A340-600")
            put("350", "Airbus A350")
            put("351", "Airbus A350-1000")
            put(EQUIPMENT_ID_A350, "Airbus A350 XWB")
            put("380", "Airbus A380")
            put("388", "Airbus A380-800")
            put("717", "Boeing 717")
            put("731", "Boeing 737-100")
            put("732", "Boeing 737-200")
            put("733", "Boeing 737-300")
            put("734", "Boeing 737-400")
            put("735", "Boeing 737-500")
            put("736", "Boeing 737-600")
            put("737", "Boeing 737")
            put("73G", "Boeing 737-700")
            put("738", "Boeing 737-800")
            put("73H", "Boeing 737-800")
            put("739", "Boeing 737-900")
            put("73J", "Boeing 737-900")
            put("741", "Boeing 747-100")
            put("742", "Boeing 747-200")
            put("743", "Boeing 747-300")
            put("744", "Boeing 747-400")
            put("747", "Boeing 747")
            put("752", "Boeing 757-200")
            put("753", "Boeing 757-300")
            put("757", "Boeing 757")
            put("767", "Boeing 767")
            put("762", "Boeing 767-200")
            put("763", "Boeing 767-300")
            put("772", "Boeing 777-200")
            put("773", "Boeing 777-300")
            put("777", "Boeing 777")
            put("77W", "Boeing 777-300ER")
            put("783", "Boeing 787-3")
            put("788", "Boeing 787-8")
            put("789", "Boeing 787-9")
            put(EQUIPMENT_ID_AT7, "ATR 72")
            put(EQUIPMENT_ID_ATR, "ATR 42 / ATR 72")
            put("CR2", "CRJ-200")
            put("CR7", "CRJ-700")
            put("CR9", "CRJ-900")
            put("CRK", "CRJ-1000")
            put("D10", "DC-10")
            put("DH2", "Bombardier Q200")
            put("DH4", "Bombardier Q400")
            put(EQUIPMENT_ID_E70, "Embraer 170")
            put(EQUIPMENT_ID_E75, "Embraer 175")
            put(EQUIPMENT_ID_E90, "Embraer 190")
            put(EQUIPMENT_ID_E95, "Embraer 195")
            put(EQUIPMENT_ID_ERD, "Embraer RJ-140")
            put(EQUIPMENT_ID_ER4, "Embraer RJ-145")
            put("F50", "Fokker 50")
            put("M11", "MD-11")
            put("M80", "MD-80")
            put("SFB", "Saab SF340B")
        }
    }

    /**
     * The lookup is exact and case-sensitive, so "E70" gives "Embraer 170" while "e70" or any code
     * not in the table gives "-" rather than null.
     */
    fun getAircraftName(equipment: String): String = equipmentMap[equipment] ?: "-"
}
