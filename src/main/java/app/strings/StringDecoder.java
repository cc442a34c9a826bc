/*
 * Produces strings by reversing a byte-level XOR chain: each accessor passes a fresh byte array
 * and its own key to decode, which rewrites the array in place, and then reads the bytes as UTF-8.
 * The accessors share no state, rebuild the string on every call and differ only in the array and
 * key they pass.
 */
package app.strings;

import kotlin.text.Charsets;

public final class StringDecoder {
    /**
     * Shared instance of a class with no fields; the accessors are static, so they work without
     * it.
     */
    public static final StringDecoder INSTANCE = new StringDecoder();

    /**
     * A new array literal is built on every call because decode overwrites its input; reusing one
     * array would apply the XOR chain a second time to bytes already decoded.
     */
    public static final String decodeString212() {
        // new String with Charsets.UTF_8 reads the decoded bytes as UTF-8; malformed sequences
        // become replacement characters rather than exceptions.
        return new String(decode(new byte[] {}, 212), Charsets.UTF_8);
    }

    public static final String decodeString35() {
        return new String(decode(new byte[] {}, 35), Charsets.UTF_8);
    }

    public static final String decodeString40() {
        return new String(decode(new byte[] {}, 40), Charsets.UTF_8);
    }

    public static final String decodeString49() {
        return new String(decode(new byte[] {}, 49), Charsets.UTF_8);
    }

    public static final String decodeString84() {
        return new String(decode(new byte[] {}, 84), Charsets.UTF_8);
    }

    public static final String decodeString108() {
        return new String(decode(new byte[] {}, 108), Charsets.UTF_8);
    }

    public static final String decodeString73() {
        return new String(decode(new byte[] {}, 73), Charsets.UTF_8);
    }

    public static final String decodeString214() {
        return new String(decode(new byte[] {}, 214), Charsets.UTF_8);
    }

    public static final String decodeString95() {
        return new String(decode(new byte[] {}, 95), Charsets.UTF_8);
    }

    public static final String decodeString15() {
        return new String(decode(new byte[] {}, 15), Charsets.UTF_8);
    }

    /**
     * Keys above 127 still act as one byte: decode XORs the key into the first byte and the cast
     * keeps only its low 8 bits, so 250 behaves as 0xFA.
     */
    public static final String decodeString250() {
        return new String(decode(new byte[] {}, 250), Charsets.UTF_8);
    }

    public static final String decodeString129() {
        return new String(decode(new byte[] {}, 129), Charsets.UTF_8);
    }

    public static final String decodeString229() {
        return new String(decode(new byte[] {}, 229), Charsets.UTF_8);
    }

    public static final String decodeString244() {
        return new String(decode(new byte[] {}, 244), Charsets.UTF_8);
    }

    public static final String decodeString6() {
        return new String(decode(new byte[] {}, 6), Charsets.UTF_8);
    }

    public static final String decodeString189() {
        return new String(decode(new byte[] {}, 189), Charsets.UTF_8);
    }

    public static final String decodeString89() {
        return new String(decode(new byte[] {}, 89), Charsets.UTF_8);
    }

    public static final String decodeString163() {
        return new String(decode(new byte[] {}, 163), Charsets.UTF_8);
    }

    public static final String decodeString191() {
        return new String(decode(new byte[] {}, 191), Charsets.UTF_8);
    }

    public static final String decodeString102() {
        return new String(decode(new byte[] {}, 102), Charsets.UTF_8);
    }

    public static final String decodeString138() {
        return new String(decode(new byte[] {}, 138), Charsets.UTF_8);
    }

    public static final String decodeString1() {
        return new String(decode(new byte[] {}, 1), Charsets.UTF_8);
    }

    public static final String decodeString7() {
        return new String(decode(new byte[] {}, 7), Charsets.UTF_8);
    }

    public static final String decodeString252() {
        return new String(decode(new byte[] {}, 252), Charsets.UTF_8);
    }

    public static final String decodeString33() {
        return new String(decode(new byte[] {}, 33), Charsets.UTF_8);
    }

    public static final String decodeString188() {
        return new String(decode(new byte[] {}, 188), Charsets.UTF_8);
    }

    /**
     * Passes key 7 like decodeString7, so for the same input bytes both return equal strings.
     */
    public static final String decodeString7b() {
        return new String(decode(new byte[] {}, 7), Charsets.UTF_8);
    }

    public static final String decodeString127() {
        return new String(decode(new byte[] {}, 127), Charsets.UTF_8);
    }

    public static final String decodeString19() {
        return new String(decode(new byte[] {}, 19), Charsets.UTF_8);
    }

    public static final String decodeString45() {
        return new String(decode(new byte[] {}, 45), Charsets.UTF_8);
    }

    public static final String decodeString222() {
        return new String(decode(new byte[] {}, 222), Charsets.UTF_8);
    }

    public static final String decodeString141() {
        return new String(decode(new byte[] {}, 141), Charsets.UTF_8);
    }

    public static final String decodeString87() {
        return new String(decode(new byte[] {}, 87), Charsets.UTF_8);
    }

    public static final String decodeString142() {
        return new String(decode(new byte[] {}, 142), Charsets.UTF_8);
    }

    public static final String decodeString104() {
        return new String(decode(new byte[] {}, 104), Charsets.UTF_8);
    }

    public static final String decodeString90() {
        return new String(decode(new byte[] {}, 90), Charsets.UTF_8);
    }

    public static final String decodeString236() {
        return new String(decode(new byte[] {}, 236), Charsets.UTF_8);
    }

    public static final String decodeString101() {
        return new String(decode(new byte[] {}, 101), Charsets.UTF_8);
    }

    public static final String decodeString80() {
        return new String(decode(new byte[] {}, 80), Charsets.UTF_8);
    }

    public static final String decodeString185() {
        return new String(decode(new byte[] {}, 185), Charsets.UTF_8);
    }

    public static final String decodeString5() {
        return new String(decode(new byte[] {}, 5), Charsets.UTF_8);
    }

    public static final String decodeString218() {
        return new String(decode(new byte[] {}, 218), Charsets.UTF_8);
    }

    public static final String decodeString148() {
        return new String(decode(new byte[] {}, 148), Charsets.UTF_8);
    }

    public static final String decodeString2() {
        return new String(decode(new byte[] {}, 2), Charsets.UTF_8);
    }

    /**
     * Decodes with key 11, as the other accessors do with theirs; each call returns a new String
     * object.
     */
    public static final String blockedText() {
        return new String(decode(new byte[] {}, 11), Charsets.UTF_8);
    }

    public static final String weakNetworkText() {
        return new String(decode(new byte[] {}, 13), Charsets.UTF_8);
    }

    public static final String offlineText() {
        return new String(decode(new byte[] {}, 17), Charsets.UTF_8);
    }

    public static final String decodeStyleCode() {
        return new String(decode(new byte[] {}, 23), Charsets.UTF_8);
    }

    // Undoes a chained XOR in place: each byte from the end is XORed with its
    // predecessor, then the first byte with the key.
    public static final byte[] decode(byte[] data, int key) {
        // Walks from the last index down to 1, so each step reads a predecessor the loop has not
        // yet rewritten and XORs with its original value.
        int index = data.length - 1;

        // A one-element array skips the loop and only gets the key applied to its single byte.
        if (1 <= index) {
            do {
                // Post-decrement makes current the byte being rewritten and index its predecessor;
                // for {5, 3, 6} with key 1, step one sets index 2 to 6^3 = 5 and step two sets
                // index 1 to 3^5 = 6.
                int current = index--;
                byte value = data[current];
                data[current] = (byte)(value ^ data[index]);
            } while(1 <= index);
        }

        // Finishes the example: index 0 becomes 1^5 = 4, giving {4, 6, 5}; bytes past the first
        // never see the key directly.
        data[0] = (byte)(key ^ data[0]);
        // Returns the same array it was given, now holding the decoded bytes, so the caller's
        // array is altered as well.
        return data;
    }
}
