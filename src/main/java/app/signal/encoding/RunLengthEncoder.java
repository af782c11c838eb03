/*
 * Compresses a string by run-length encoding: each run of a repeated character becomes its decimal
 * count followed by the character, while single characters are copied unchanged.
 */
package app.signal.encoding;

public class RunLengthEncoder {

    // 连续重复的字符写成“次数+字符”，单个字符原样保留
    public static String encode(String data) {
        int len = data.length();
        StringBuilder sb = new StringBuilder();
        int i = 0;

        while (i < len) {
            char c = data.charAt(i);
            int count = 1;
            int j = i + 1;

            while (j < len) {
                if (c != data.charAt(j)) {
                    break;
                }
                ++count;
                ++j;
            }

            if (count > 1) {
                sb.append(String.valueOf(count));
            }

            sb.append(c);
            // Jumping to j, the first index after the run, counts each character once; for "aaab"
            // this gives "3ab", and empty input gives "".
            i = j;
        }

        return sb.toString();
    }
}
