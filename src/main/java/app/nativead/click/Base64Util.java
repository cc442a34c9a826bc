/*
 * Converts bytes to standard Base64 text with '=' padding, using lookup tables filled once in the
 * static initializer. encode walks the input three bytes at a time, writing four characters per
 * group, then handles a one- or two-byte tail. decodeTable maps ASCII codes back to 6-bit values
 * and marks every other code with -1.
 */
package app.nativead.click;

import java.util.Arrays;

public class Base64Util {

    /**
     * Indexed by ASCII code 0 to 127; an entry stays -1 unless its character belongs to the Base64
     * alphabet.
     */
    public static final byte[] decodeTable = new byte[128];
    public static final char[] encodeTable = new char[64];

    static {
        int i;
        Arrays.fill(decodeTable, (byte) -1);
        // Fills 'A' to 'Z' as 0 to 25, then 'a' to 'z' as 26 to 51 and '0' to '9' as 52 to 61.
        for (i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 65);
        }
        for (i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) ((i - 97) + 26);
        }
        for (i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) ((i - 48) + 52);
        }
        // ASCII 43 is '+' and 47 is '/', the last two alphabet values.
        decodeTable[43] = (byte) 62;
        decodeTable[47] = (byte) 63;
        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char) (i + 65);
        }
        int index = 26;
        i = 0;
        while (index <= 51) {
            encodeTable[index] = (char) (i + 97);
            index++;
            i++;
        }
        i = 52;
        int digit = 0;
        while (i <= 61) {
            encodeTable[i] = (char) (digit + 48);
            i++;
            digit++;
        }
        encodeTable[62] = (byte) 43;
        encodeTable[63] = (byte) 47;
    }

    public static String encode(byte[] data) {
        char[] out;
        if (data == null) {
            return null;
        }
        // The length is counted in bits, so len % 24 tells the tail: 0 means only whole groups, 8
        // means one leftover byte, and 16 means two.
        int len = data.length * 8;
        if (len == 0) {
            return "";
        }
        int mod = len % 24;
        int groupCount = len / 24;
        if (mod != 0) {
            out = new char[((groupCount + 1) * 4)];
        } else {
            out = new char[(groupCount * 4)];
        }
        int dataIndex = 0;
        int outIndex = 0;
        // For "Man" (77, 97, 110): 77>>2 is 19, giving 'T'; (77&3)<<4 | 97>>4 is 16|6 = 22, giving
        // 'W'; (97&15)<<2 | 110>>6 is 4|1 = 5, giving 'F'; 110&63 is 46, giving 'u'. The result is
        // "TWFu".
        for (int i = 0; i < groupCount; i++) {
            byte byte0 = data[dataIndex++];
            byte byte1 = data[dataIndex++];
            byte byte2 = data[dataIndex++];
            byte low1 = (byte) (byte1 & 15);
            byte low0 = (byte) (byte0 & 3);
            // sign bits are masked off after the arithmetic shifts
            byte high0 = (byte) ((byte0 & -128) == 0 ? byte0 >> 2 : (byte0 >> 2) ^ 192);
            byte high1 = (byte) ((byte1 & -128) == 0 ? byte1 >> 4 : (byte1 >> 4) ^ 240);
            byte high2 = (byte) ((byte2 & -128) == 0 ? byte2 >> 6 : (byte2 >> 6) ^ 252);
            out[outIndex++] = encodeTable[high0];
            out[outIndex++] = encodeTable[(low0 << 4) | high1];
            out[outIndex++] = encodeTable[(low1 << 2) | high2];
            out[outIndex++] = encodeTable[byte2 & 63];
        }
        switch (mod) {
            // With one byte left, its low two bits, shifted left by 4, form the second character,
            // and two '=' pad the block to four characters.
            case 8: {
                byte byte0 = data[dataIndex];
                byte low0 = (byte) (byte0 & 3);
                byte high0 = (byte) ((byte0 & -128) == 0 ? byte0 >> 2 : (byte0 >> 2) ^ 192);
                out[outIndex++] = encodeTable[high0];
                out[outIndex++] = encodeTable[low0 << 4];
                out[outIndex++] = '=';
                out[outIndex] = '=';
                break;
            }
            // With two bytes left, the code writes three characters plus one '='.
            case 16: {
                byte byte0 = data[dataIndex];
                byte byte1 = data[dataIndex + 1];
                byte low1 = (byte) (byte1 & 15);
                byte low0 = (byte) (byte0 & 3);
                byte high0 = (byte) ((byte0 & -128) == 0 ? byte0 >> 2 : (byte0 >> 2) ^ 192);
                byte high1 = (byte) ((byte1 & -128) == 0 ? byte1 >> 4 : (byte1 >> 4) ^ 240);
                out[outIndex++] = encodeTable[high0];
                out[outIndex++] = encodeTable[high1 | (low0 << 4)];
                out[outIndex++] = encodeTable[low1 << 2];
                out[outIndex] = '=';
                break;
            }
        }
        return new String(out);
    }
}
