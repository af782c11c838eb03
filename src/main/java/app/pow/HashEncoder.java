/*
 * Static helpers for the package: percent-encoding text, picking an identifier for an EditText,
 * hex-encoding a digest, prefixing URLs and converting strings to numbers. Every method reads its
 * charset, algorithm, prefixes, markers, log tag and fallback text from static fields that
 * initStrings fills when the class loads. getEdittextUniqueIdentifier falls back through
 * intToChecksum to stringToInt, so a view id becomes the sum of the character codes of its decimal
 * digits. Most failures become fallback return values instead of thrown exceptions.
 */
package app.pow;

import logging.Logger2;

import android.widget.EditText;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class HashEncoder {

    static String encodingCharset;
    static String digestAlgorithm;
    static String markedUrlPrefix;
    static String existingUrlMarker;
    static String prefixMarker;
    static String reservedText;
    static String editTextLogTag;
    static String defaultUrlPrefix;
    static String encodingFallback;

    static {
        initStrings(false);
    }

    /**
     * With fresh set, the recursive call assigns every field once and the lines below assign them
     * again; with false they are assigned a single time.
     */
    public static void initStrings(boolean fresh) {
        if (fresh) {
            initStrings(false);
        }
        markedUrlPrefix = StringDecoder.decrypt("");
        defaultUrlPrefix = StringDecoder.decrypt("");
        digestAlgorithm = StringDecoder.decrypt("");
        existingUrlMarker = StringDecoder.decrypt("");
        encodingCharset = StringDecoder.decrypt("");
        encodingFallback = StringDecoder.decrypt("");
        prefixMarker = StringDecoder.decrypt("");
        reservedText = StringDecoder.decrypt("");
        editTextLogTag = StringDecoder.decrypt("");
    }

    /*
     * Url encoder.
     */

    static String encode(String s) {

        try {

            // Bytes are signed, so a non-ASCII byte such as 0xC3 gives c = -61; it fails the range
            // check, (c >> 4) & 0xF is still 0xC, c & 0xF is 3, and it is written as "%C3".
            byte[] bytes = s.getBytes(encodingCharset);
            StringBuffer out = new StringBuffer(bytes.length);

            for (int i = 0; i < bytes.length; i++) {

                int c = bytes[i];

                // Printable ASCII is kept, except double quote, percent, apostrophe, comma and
                // backslash; space (32), control characters and all bytes from 0x80 up are
                // escaped, so "a b" becomes "a%20b".
                if (c >= 33 && c <= 126 && c != 34 && c != 37 && c != 39 && c != 44 && c != 92) {

                    out.append((char) c);

                } else {

                    out.append('%');

                    char ch = Character.forDigit((c >> 4) & 0xF, 16);

                    // Character.forDigit returns lowercase letters, and subtracting 32 turns 'a'
                    // to 'f' into 'A' to 'F'.
                    if (Character.isLetter(ch))
                        ch -= 32;

                    out.append(ch);

                    ch = Character.forDigit(c & 0xF, 16);

                    if (Character.isLetter(ch))
                        ch -= 32;

                    out.append(ch);
                }
            }

            return out.toString();

        } catch (UnsupportedEncodingException e) {

            // An unsupported charset name yields encodingFallback in place of partial output; any
            // other failure, such as a null s, yields "".
            return encodingFallback;

        } catch (Exception e) {

            return "";

        }
    }

    /*
     * getEdittextUniqueIdentifier
     *
     * hint, content description or tag of the EditText, else a checksum of its id
     */

    public static String getEdittextUniqueIdentifier(EditText editText) {

        try {

            // The first non-null value wins, in the order hint, content description, tag, even
            // when it is empty; an exception is logged and falls through to the id-based value.
            if (editText.getHint() != null) {

                return editText.getHint().toString();

            } else if (editText.getContentDescription() != null) {

                return editText.getContentDescription().toString();

            } else if (editText.getTag() != null) {

                return editText.getTag().toString();

            }
        } catch (Exception e) {

            Logger2.e(editTextLogTag, e.getMessage());

        }

        // For example, id 12 gives "12", then '1' (49) + '2' (50) = 99, so "99" is returned.
        return String.valueOf(HashEncoder.intToChecksum(editText.getId()));
    }

    /*
     * hashStringSHA256 - generate SHA-256 hash string based upon the given string
     */

    public static String hashStringSHA256(String input) {
        if (input == null) return null;
        try {
            // The algorithm name comes from digestAlgorithm; an unknown name throws, the trace is
            // printed and null is returned.
            MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
            byte[] hash = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff stops sign extension, and the padding below keeps two digits
                // per byte, so 0x0a becomes "0a" and -1 becomes "ff".
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    static int intToChecksum(int value) {

        // Digit order is lost, so ids 12 and 21 both give 99.
        return (HashEncoder.stringToInt(String.valueOf(value)));
    }

    /*
     * normalizeUrl - prefixing only (no validation, no encoding)
     *
     * Returns the trimmed string unchanged if it is empty or already contains the url marker.
     * - Strings starting with the prefix marker get the marked url prefix
     * - Other strings get the default url prefix
     *
     * Note: This method does not validate whether the result is a valid URL format.
     */

    public static String normalizeUrl(String s) {

        if (s == null) {
            return null;
        }

        try {
            // Input is trimmed before the checks, so surrounding whitespace never reaches the
            // result.
            s = s.trim();

            // Return empty or already has protocol
            if (s.isEmpty() || s.contains(existingUrlMarker)) {
                return s;
            }

            // Prepend protocol
            if (s.startsWith(prefixMarker)) {
                return markedUrlPrefix + s;
            } else {
                return defaultUrlPrefix + s;
            }
        } catch (Exception e) {
            return s;
        }
    }

    /*
     * stringToInt - String to Int conversion
     */

    public static int stringToInt(String str) {

        try {

            // Null or whitespace-only input returns -1; otherwise the codes of characters below
            // 128 are summed, so "ab" gives 97 + 98 = 195, spaces count, and an all-non-ASCII
            // string gives 0.
            if (str == null || str.trim().equalsIgnoreCase("")) {

                return -1;

            }

            int rt = 0;

            for (int i = 0; i < str.length(); i++) {

                char ch = str.charAt(i);
                if (ch < 128) { // chars less than 128 is ASCII.
                    rt += ch;
                }

            }

            return rt;

        } catch (Exception e) {

            return -2;

        }

    }

    /*
     * toNumber - convert string into number
     */

    public static long toNumber(String o) {

        try {

            // Non-numeric text such as "12a", null, or a value beyond the long range returns 0L,
            // the same as a real "0".
            return Long.parseLong(o);

        } catch (NumberFormatException nfe) {

            return 0L;

        }

    }

}
