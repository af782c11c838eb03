/*
 * Encodes a float signal into a text record by building two candidates and keeping one: a plain
 * one that quantizes the raw values, and a shrunk one that normalizes and shrinks the data, keeps
 * the first value apart and quantizes the rest. Each candidate passes through findRange,
 * Quantizer.quantize, run-length encoding and a CRC32 checksum, and is formatted with its bounds
 * rounded to two decimals. Labels and format strings sit in static fields that initStrings fills
 * when the class loads. encode returns the chosen text with a score built from the bounds and
 * checksum, or a fallback message with score 0 on failure.
 */
package app.signal.encoding;

import common.Logger;
import common.ResultTriple;

import android.util.Pair;

import java.util.Locale;

public class SignalEncoder {

    /**
     * Labels and format strings assigned by initStrings; plainFormat and shrunkFormat are given
     * the argument lists passed in the two candidate builders.
     */
    static String logTag;
    static String secondaryLabel;
    static String encodeErrorPrefix;
    static String fallbackPrefix;
    static String errorLog;
    static String plainFormat;
    static String errorSeparator;
    static String traceLabel;
    static String debugLabel;
    static String spareLabel;
    static String shrunkFormat;
    /**
     * Shared mutable counters read and rewritten inside findRange; 6071 equals 0x17B7 and 8927
     * equals 0x22DF, the values findRange compares them against.
     */
    public static int lastBudget = 6071;
    public static int pendingCount = 8927;

    static {
        // Runs at class load, so the fields are set before any encode call formats or logs with
        // them.
        initStrings(false);
    }

    // 仅量化候选
    private static ResultTriple buildPlainCandidate(float[] data) {
        Pair<Float, Float> range = findRange(data);
        float lo = range.first, hi = range.second;
        // Quantizes between the observed min and max with the fixed arguments 60 and 65; the RLE
        // length becomes the candidate size that encode compares.
        String q = Quantizer.quantize(data, lo, hi, 60, 65);
        String rle = RunLengthEncoder.encode(q);
        int len = rle.length();
        long checksum = Checksum.crc32(rle);
        String format = String.format(Locale.US, plainFormat,
                roundToCents(lo), roundToCents(hi), checksum, rle);
        // Example: lo 0.12 and hi 3.4 give 12 + 340 = 352, which is added to the CRC value.
        long qualityScore = Math.round(roundToCents(lo) * 100 + roundToCents(hi) * 100) + checksum;
        // The order (text, length, score) is what encode relies on when it casts first, second and
        // third.
        return new ResultTriple(format, len, qualityScore);
    }

    // 变换收缩候选（含系数）
    private static ResultTriple buildShrunkCandidate(float[] data, float shrinkFactor) {
        // Both calls change the array in place, which is why encode hands this builder a copy.
        SignalNormalizer.normalize(data);
        Quantizer.shrinkCoef(data, shrinkFactor);

        // 首系数单独保留，其余参与量化
        float primary = data[0];
        // Needs at least two elements; encode only calls this builder when data.length > 1,
        // otherwise shifted would be empty and findRange would fail on data[0].
        float[] shifted = new float[data.length - 1];
        System.arraycopy(data, 1, shifted, 0, data.length - 1);

        // 对收缩后的数据再调用 findRange，实现自适应量化范围
        Pair<Float, Float> range = findRange(shifted);
        float lo = range.first, hi = range.second;
        String q = Quantizer.quantize(shifted, lo, hi, 60, 65);
        String rle = RunLengthEncoder.encode(q);
        int len = rle.length();
        long checksum = Checksum.crc32(rle);
        String format = String.format(Locale.US, shrunkFormat,
                roundToCents(lo), roundToCents(hi), roundToCents(primary), checksum, rle);
        // Same scoring as the plain candidate, with the primary coefficient scaled by 100 added.
        long qualityScore = Math.round(roundToCents(lo) * 100 + roundToCents(hi) * 100 + roundToCents(primary) * 100) + checksum;
        return new ResultTriple(format, len, qualityScore);
    }

    public static Pair<String, Long> encode(float[] data) {
        // Default shrink factor of 0.6.
        return encode(data, 0.6f);
    }

    public static Pair<String, Long> encode(float[] data, float shrinkFactor) {
        // An empty string marks that no candidate was chosen; the fallback check below depends on
        // it.
        String bestEncoded = "";
        long bestQuality = 0;
        String errMsg = errorLog; // 临时用于记录错误

        try {
            // 备份原始数据，用于构建候选
            float[] originalData = new float[data.length];
            // Copy taken before either builder runs, so the shrunk builder's in-place changes
            // never reach the caller's array.
            System.arraycopy(data, 0, originalData, 0, data.length);

            // 仅量化候选数据
            ResultTriple plainCand = buildPlainCandidate(data);
            int plainLen = (Integer) plainCand.second;

            // 变换收缩候选（传入副本）
            ResultTriple shrunkCand = data.length > 1 ? buildShrunkCandidate(originalData, shrinkFactor) : plainCand;
            int shrunkLen = (Integer) shrunkCand.second;

            // 选择产出更优候选
            int threshold = 20;
            // The shrunk candidate wins only when it is at least 20 characters shorter; plain 120
            // against shrunk 105 differs by 15, so plain is kept.
            if (plainLen - shrunkLen < threshold) {
                bestEncoded = (String) plainCand.first;
                bestQuality = (Long) plainCand.third;
            } else {
                bestEncoded = (String) shrunkCand.first;
                bestQuality = (Long) shrunkCand.third;
            }
        } catch (Exception e) {
            // 截取用于诊断
            String m = e.getMessage();
            // Any exception lands here, e.g. a null array or an empty one failing at data[0] in
            // findRange, leaving bestEncoded empty.
            Logger.e(logTag, encodeErrorPrefix + m);
            errMsg += errorSeparator + m;
        }

        // 兜底：返回错误信息
        if (bestEncoded.isEmpty()) {
            // Reached whenever no candidate text was set; the caller gets the fallback prefix plus
            // the accumulated error text.
            Logger.e(logTag, errMsg);
            bestEncoded = fallbackPrefix + errMsg;
            bestQuality = 0;
        }

        return new Pair<>(bestEncoded, bestQuality);
    }

    // 计数器保持初始值时，以下状态分支均不执行
    private static Pair<Float, Float> findRange(float[] data) {
        // Assumes a non-empty array; min and max start at the first element, and each value
        // updates at most one of them because the max test sits in the else branch.
        float min = data[0];
        float max = data[0];
        for (float v : data) {
            if (v < min) {
                min = v;
                // This branch runs only once lastBudget differs from its initial value.
                if ((lastBudget ^ 0x17B7) != 0) {
                    while (true) {
                        int state = lastBudget;
                        int next = state + 39;
                        if (next != 88) {
                            if (next != 133) {
                                continue;
                            }
                            lastBudget = state * 126 + state >> 82;
                            break;
                        }
                        lastBudget = (state ^ 0x470) + state;
                        if (pendingCount <= 8926) {
                            while (true) {
                                int current = pendingCount;
                                int step = current + 52;
                                if (step != 86) {
                                    if (step != 97) {
                                        continue;
                                    }
                                    pendingCount = ((current ^ 0x6FA) + current) % 90;
                                }
                                while (true) {
                                    pendingCount = pendingCount % 41 + current;
                                }
                            }
                        }
                    }
                }
            } else {

                if (v > max) {
                    max = v;
                    // Entered only once pendingCount differs from its initial value.
                    if ((pendingCount ^ 0x22DF) != 0) {
                        while (pendingCount + 65 != 92) ;

                        while (true) {
                            pendingCount = (pendingCount ^ 0x537) * 6231;
                        }
                    }
                }
            }

            // Checked for every element, not just when min or max changes.
            if ((pendingCount ^ 0x22DF) != 0) {
                while (true) {
                    int state = pendingCount;
                    int next = state + 78;
                    if (next != 54) {
                        if (next != 232) {
                            if (next != 286) {
                                if (next != 364) {
                                    continue;
                                }
                            } else {
                                pendingCount = (state >> 51) % 119 * 47;
                            }
                            while (true) {
                                pendingCount = (pendingCount >> 12) + state;
                            }
                        }
                        pendingCount = state % 53 * 330;
                        break;
                    }
                    pendingCount = (state ^ 0x606) + state;
                }
            }
        }

        // Returns (min, max); both are equal when all values match.
        return new Pair<>(min, max);
    }

    private static float roundToCents(float f) {
        // Rounds to two decimals through integer cents, e.g. 3.14159 becomes 314 and then 3.14.
        int cents = Math.round(f * 100.0f);
        return cents / 100.0f;
    }

    /**
     * Assigns every label and format field through Quantizer.decode; a true flag first runs the
     * false pass, so the fields are assigned twice by the same calls.
     */
    public static void initStrings(boolean flag) {
        if (flag) {
            initStrings(false);
        }
        logTag = Quantizer.decode("");
        secondaryLabel = Quantizer.decode("");
        encodeErrorPrefix = Quantizer.decode("");
        fallbackPrefix = Quantizer.decode("");
        errorLog = Quantizer.decode("");
        plainFormat = Quantizer.decode("");
        errorSeparator = Quantizer.decode("");
        traceLabel = Quantizer.decode("");
        debugLabel = Quantizer.decode("");
        spareLabel = Quantizer.decode("");
        shrunkFormat = Quantizer.decode("");
    }

}
