// Part of the backend stand-in (see BackendStandIn.kt): the account tab. A signed-in member's account is their profile
// (name, member number, tier, points) from the data file's `members`, with the account's screens (overview, profile,
// tier benefits, transactions, contact us) built from the member and the data file's `account` (the navigation rows,
// the tiers, the form's options); a guest gets the data file's `guestScreens`. Joining makes a new member (who can then
// sign in with their e-mail address), saving travel preferences changes the member, the transactions come a page at
// a time, and the card's Google Wallet pass is a 301 to the wallet's save link.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object AccountRoutes : Route {
    /** Transactions per page (A6); the continuation token is the index of the next page's first one. */
    private const val PAGE = 3

    override fun answer(call: Call): Reply? = when {
        call.method == "GET" && call.mobileAppPath == "account" -> call.member?.let { Reply.json(account(call.state, it)) }
            ?: Reply.json("{\"message\":\"Unauthorized\"}", 401)
        call.method == "GET" && call.mobileAppPath == "account/guest" -> Reply.json(JsonObject().apply {
            addProperty("version", 1)
            add("screens", call.state.data.getAsJsonArray("guestScreens") ?: JsonArray())
        })
        call.method == "POST" && call.mobileAppPath == "account" -> join(call)
        call.method == "PUT" && call.mobileAppPath == "account" -> call.member?.let { member ->
            val profile = JsonParser.parseString(call.body).asJsonObject.getAsJsonObject("travelProfile")
            member.add("seatPreference", profile["seatPreference"] ?: JsonNull.INSTANCE)
            member.add("mealPreference", profile["mealPreference"] ?: JsonNull.INSTANCE)
            profile["passportInformation"]?.takeIf { it.isJsonObject }?.let { member.add("passport", it) }
            Reply(200)
        } ?: Reply.json("{\"message\":\"Unauthorized\"}", 401)
        call.method == "GET" && call.mobileAppPath == "account/form/metadata" -> Reply.json(account(call.state)["formMetadata"])
        call.method == "GET" && call.mobileAppPath == "account/transactions" -> call.member?.let { member ->
            val all = member.getAsJsonArray("transactions") ?: JsonArray()
            val from = call.query["continuationToken"]?.toIntOrNull() ?: 0
            Reply.json(JsonObject().apply {
                addProperty("continuationToken", (from + PAGE).takeIf { it < all.size() }?.toString())
                add("items", JsonArray().apply { all.drop(from).take(PAGE).forEach { add(transaction(it.asJsonObject)) } })
                addProperty("note", account(call.state)["transactionsNote"]?.asString)
            })
        } ?: Reply.json("{\"message\":\"Unauthorized\"}", 401)
        call.method == "POST" && call.mobileAppPath == "account/pass/android" -> call.member?.let { member ->
            Reply.redirect(account(call.state)["walletUrl"].asString.replace("{memberNumber}", member["memberNumber"].asString), 301)
        } ?: Reply.json("{\"message\":\"Unauthorized\"}", 401)
        // G1: the join form's countries, from the CMS's local settings
        call.host == "cms.airline.example" && call.path.matches(Regex("/service/json/v1/paths/fi-[a-z]+/translations")) ->
            Reply.json(JsonObject().apply {
                add("localSettings", JsonObject().apply { add("countries", account(call.state).getAsJsonObject("formMetadata")["countries"]) })
            })
        else -> null
    }

    /** B2: a new member from the join form; an e-mail address already taken is refused as the backend does (409). */
    private fun join(call: Call): Reply {
        val form = JsonParser.parseString(call.body).asJsonObject
        val email = form["email"].asString
        if (call.state.members().any { it["email"]?.asString.equals(email, ignoreCase = true) }) {
            return Reply.json("{\"message\":\"email_already_registered\"}", 409)
        }
        val number = (call.state.members().maxOf { it["memberNumber"].asString.toLong() } + 1).toString()
        call.state.data.getAsJsonArray("members").add(JsonObject().apply {
            addProperty("userName", email)
            addProperty("password", form["password"].asString)
            addProperty("firstName", form["firstName"].asString)
            addProperty("lastName", form["lastName"].asString)
            addProperty("email", email)
            addProperty("memberNumber", number)
            addProperty("points", 0)
            addProperty("tier", "BASIC")
            add("orders", JsonArray())
            add("joined", form)
        })
        return Reply.json(JsonObject().apply {
            addProperty("memberNumber", number)
            addProperty("status", "CREATED")
        })
    }

    private fun account(state: BackendState): JsonObject = state.data.getAsJsonObject("account") ?: JsonObject()

    private fun tier(state: BackendState, level: String) = JsonObject().apply {
        val tier = account(state).getAsJsonObject("tiers")?.getAsJsonObject(level)
        addProperty("level", level)
        addProperty("name", tier?.get("name")?.asString ?: level.lowercase().replaceFirstChar { it.uppercase() })
        add("requiredPoints", tier?.get("requiredPoints") ?: JsonNull.INSTANCE)
    }

    private fun account(state: BackendState, member: JsonObject): JsonObject {
        val tier = tier(state, member["tier"].asString)
        val profile = JsonObject().apply {
            addProperty("email", member["email"]?.asString)
            addProperty("firstName", member["firstName"].asString)
            addProperty("lastName", member["lastName"].asString)
            addProperty("pnrFirstName", member["firstName"].asString.uppercase())
            addProperty("pnrLastName", member["lastName"].asString.uppercase())
            addProperty("memberNumber", member["memberNumber"].asString)
            add("tier", tier)
            add("card", JsonObject().apply {
                add("tier", tier)
                addProperty("expiry", member["cardExpiry"]?.asString)
                addProperty("barCode", member["memberNumber"].asString)
            })
            addProperty("awardPoints", member["points"].asLong)
            addProperty("junior", false)
            add("preferredSeatType", member["seatPreference"] ?: JsonNull.INSTANCE)
            add("preferredMealType", member["mealPreference"] ?: JsonNull.INSTANCE)
            member["passport"]?.let { add("passport", it) }
        }
        val screen = JsonObject().apply {
            addProperty("id", "MY_ACCOUNT")
            add("header", JsonObject().apply {
                addProperty("title", "Hi ${member["firstName"].asString}")
                addProperty("subtitle", "${member["points"].asLong} points")
                add("tier", tier)
            })
            add("sections", overview(state, member, tier))
        }
        return JsonObject().apply {
            addProperty("version", 5)
            addProperty("analyticsToken", "analytics-${member["memberNumber"].asString}")
            add("profileData", profile)
            add("screens", JsonArray().apply {
                add(screen)
                add(screen("PROFILE", "Profile", profile(state, member)))
                add(screen("BENEFITS", "${tier["name"].asString} benefits", benefits(state, member)))
                add(screen("TRANSACTIONS", "Points transactions", JsonArray().apply {
                    add(section("TRANSACTIONS_SUBSET_SECTION", "Latest transactions", JsonArray()).apply {
                        add("button", button("Show more", "SHOW_MORE", null))
                    })
                }))
                state.data.getAsJsonArray("guestScreens")?.map { it.asJsonObject }
                    ?.firstOrNull { it["id"].asString == "CONTACT_US" }?.let { add(it) }
            })
        }
    }

    /** The overview (MY_ACCOUNT): balance and tier progress, member number, navigation, the member's rows, milestones. */
    private fun overview(state: BackendState, member: JsonObject, tier: JsonObject) = JsonArray().apply {
        val tiers = account(state).getAsJsonObject("tiers")
        val next = tiers?.getAsJsonObject(member["tier"].asString)?.get("next")?.asString
        val tierPoints = member["tierPoints"]?.asLong ?: 0
        add(section("STATIC_SECTION", null, JsonArray().apply {
            add(item("MY_ACCOUNT_BALANCE_ITEM") {
                add("balance", JsonObject().apply {
                    addProperty("title", "Award points")
                    addProperty("value", member["points"].asLong.toString())
                })
                add("tierPoints", JsonObject().apply {
                    addProperty("title", "Tier points")
                    addProperty("value", tierPoints.toString())
                })
                add("tier", tier)
            })
            next?.let { tier(state, it) }?.let { nextTier ->
                val required = nextTier["requiredPoints"].asLong
                add(item("TIER_PROGRESS_BAR_ITEM") {
                    addProperty("title", "Progress to ${nextTier["name"].asString}")
                    add("tier", nextTier)
                    add("progress", JsonObject().apply {
                        addProperty("percentage", (tierPoints.toFloat() / required).coerceAtMost(1f))
                        addProperty("text", "${(required - tierPoints).coerceAtLeast(0)} tier points to ${nextTier["name"].asString}")
                    })
                })
            }
            add(item("MEMBER_NUMBER_ITEM") {
                addProperty("title", "Member number")
                addProperty("value", member["memberNumber"].asString)
                add("action", action("COPY_TO_CLIPBOARD", member["memberNumber"].asString))
            })
        }))
        add(section("NAVIGATION_SECTION", null, JsonArray().apply {
            account(state).getAsJsonArray("navigation")?.forEach { row -> add(item("NAVIGATION_ITEM") { row.asJsonObject.entrySet().forEach { (n, v) -> add(n, v) } }) }
        }))
        member.getAsJsonArray("rows")?.let { rows ->
            add(section("STATIC_SECTION", "Your benefits", JsonArray().apply {
                rows.map { it.asJsonObject }.forEach { row ->
                    add(item("MY_ACCOUNT_BASIC_ITEM") {
                        addProperty("title", row["title"].asString)
                        addProperty("value", row["value"]?.asString)
                        addProperty("note", row["note"]?.asString)
                        row["badge"]?.let { badge -> add("badge", JsonObject().apply { add("text", badge) }) }
                    })
                }
            }))
        }
        member.getAsJsonArray("milestones")?.let { milestones ->
            add(section("MILESTONE_SECTION", "Milestones", JsonArray().apply {
                milestones.map { it.asJsonObject }.forEach { milestone ->
                    add(item("BENEFITS_MILESTONE_ITEM") {
                        milestone.entrySet().forEach { (name, value) -> add(name, value) }
                    })
                }
            }).apply {
                addProperty("description", account(state)["milestonesText"]?.asString)
                add("readMoreLink", JsonObject().apply {
                    addProperty("text", "Read more")
                    addProperty("href", account(state)["milestonesLink"]?.asString)
                    addProperty("target", "OPEN_EXTERNAL_BROWSER")
                })
            })
        }
    }

    /** PROFILE: personal details, travel preferences (by the form's titles) and passport, each with its edit button. */
    private fun profile(state: BackendState, member: JsonObject) = JsonArray().apply {
        val metadata = account(state).getAsJsonObject("formMetadata")
        fun title(list: String, id: JsonElement?) = id?.takeIf { !it.isJsonNull }?.asString?.let { key ->
            metadata?.getAsJsonArray(list)?.map { it.asJsonObject }?.firstOrNull { it["id"].asString == key }?.get("title")?.asString ?: key
        } ?: "-"
        add(section("STATIC_SECTION", "Personal details", JsonArray().apply {
            add(basic("Name", "${member["firstName"].asString} ${member["lastName"].asString}"))
            add(basic("E-mail", member["email"]?.asString))
            add(basic("Member number", member["memberNumber"].asString))
        }))
        add(section("STATIC_SECTION", "Travel preferences", JsonArray().apply {
            add(basic("Seat", title("seatPreference", member["seatPreference"])))
            add(basic("Meal", title("mealPreference", member["mealPreference"])))
        }).apply { add("editButton", editButton("EDIT_PROFILE_TRAVEL_PROFILE")) })
        val passport = member.getAsJsonObject("passport")
        add(section("STATIC_SECTION", "Passport", JsonArray().apply {
            add(basic("Passport number", passport?.get("passportNumber")?.takeIf { !it.isJsonNull }?.asString ?: "-"))
            add(basic("Country of issue", passport?.get("passportCountry")?.takeIf { !it.isJsonNull }?.asString?.let { code ->
                metadata?.getAsJsonObject("countries")?.get(code)?.asString ?: code
            } ?: "-"))
            add(basic("Expiry date", passport?.get("passportExpirationDate")?.takeIf { !it.isJsonNull }?.asString ?: "-"))
        }).apply { add("editButton", editButton("EDIT_PROFILE_PASSPORT_INFORMATION")) })
    }

    /** BENEFITS: the benefits of the member's tier, and the vouchers they hold. */
    private fun benefits(state: BackendState, member: JsonObject) = JsonArray().apply {
        val tier = account(state).getAsJsonObject("tiers")?.getAsJsonObject(member["tier"].asString)
        add(section("STATIC_SECTION", "Your tier benefits", JsonArray().apply {
            tier?.getAsJsonArray("benefits")?.forEach { benefit -> add(item("ROW_ICON_TEXT_ITEM") { add("text", benefit) }) }
        }))
        member.getAsJsonArray("rows")?.map { it.asJsonObject }?.filter { it["voucher"]?.asBoolean == true }?.let { vouchers ->
            add(section("STATIC_SECTION", "Vouchers", JsonArray().apply {
                vouchers.forEach { voucher ->
                    add(item("BENEFITS_VOUCHER_GROUP_ITEM") {
                        addProperty("title", voucher["title"].asString)
                        addProperty("subtitle", voucher["note"]?.asString)
                        addProperty("count", voucher["value"]?.asString?.toIntOrNull())
                    })
                }
            }))
        }
    }

    private fun transaction(row: JsonObject) = item("TRANSACTION_ITEM") {
        addProperty("title", row["title"].asString)
        addProperty("subtitle", row["date"].asString)
        addProperty("value", row["value"].asString)
        addProperty("currency", "points")
    }

    private fun screen(id: String, title: String, sections: JsonArray) = JsonObject().apply {
        addProperty("id", id)
        add("header", JsonObject().apply { addProperty("title", title) })
        add("sections", sections)
    }

    private fun section(type: String, title: String?, items: JsonArray) = JsonObject().apply {
        addProperty("type", type)
        addProperty("title", title)
        add("items", items)
    }

    private fun item(type: String, fill: JsonObject.() -> Unit) = JsonObject().apply { addProperty("type", type); fill() }

    private fun basic(title: String, value: String?) = item("PROFILE_BASIC_ITEM") {
        addProperty("title", title)
        addProperty("value", value)
    }

    private fun action(type: String, value: String?) = JsonObject().apply {
        addProperty("type", type)
        addProperty("value", value)
    }

    private fun button(text: String, type: String, value: String?) = JsonObject().apply {
        addProperty("text", text)
        add("action", action(type, value))
    }

    private fun editButton(screenId: String) = JsonObject().apply {
        addProperty("type", "EDIT")
        addProperty("text", "Edit")
        add("action", action("NAVIGATE_TO_SCREEN", screenId))
    }
}
