package app.strings;

import runtime.text.Encodings;

public final class StringDecoder {
    public static final String decodeString212() {
        return new String(decode(new byte[] {}, 212), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString35() {
        return new String(decode(new byte[] {}, 35), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString40() {
        return new String(decode(new byte[] {}, 40), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString49() {
        return new String(decode(new byte[] {}, 49), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString84() {
        return new String(decode(new byte[] {}, 84), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString108() {
        return new String(decode(new byte[] {}, 108), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString73() {
        return new String(decode(new byte[] {}, 73), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString214() {
        return new String(decode(new byte[] {}, 214), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString95() {
        return new String(decode(new byte[] {}, 95), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString15() {
        return new String(decode(new byte[] {}, 15), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString250() {
        return new String(decode(new byte[] {}, 250), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString129() {
        return new String(decode(new byte[] {}, 129), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString229() {
        return new String(decode(new byte[] {}, 229), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString244() {
        return new String(decode(new byte[] {}, 244), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString6() {
        return new String(decode(new byte[] {}, 6), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString189() {
        return new String(decode(new byte[] {}, 189), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString89() {
        return new String(decode(new byte[] {}, 89), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString163() {
        return new String(decode(new byte[] {}, 163), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString191() {
        return new String(decode(new byte[] {}, 191), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString102() {
        return new String(decode(new byte[] {}, 102), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString138() {
        return new String(decode(new byte[] {}, 138), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString1() {
        return new String(decode(new byte[] {}, 1), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString7() {
        return new String(decode(new byte[] {}, 7), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString252() {
        return new String(decode(new byte[] {}, 252), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString33() {
        return new String(decode(new byte[] {}, 33), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString188() {
        return new String(decode(new byte[] {}, 188), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString7b() {
        return new String(decode(new byte[] {}, 7), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString127() {
        return new String(decode(new byte[] {}, 127), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString19() {
        return new String(decode(new byte[] {}, 19), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString45() {
        return new String(decode(new byte[] {}, 45), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString222() {
        return new String(decode(new byte[] {}, 222), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString141() {
        return new String(decode(new byte[] {}, 141), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString87() {
        return new String(decode(new byte[] {}, 87), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString142() {
        return new String(decode(new byte[] {}, 142), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString104() {
        return new String(decode(new byte[] {}, 104), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString90() {
        return new String(decode(new byte[] {}, 90), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString236() {
        return new String(decode(new byte[] {}, 236), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString101() {
        return new String(decode(new byte[] {}, 101), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString80() {
        return new String(decode(new byte[] {}, 80), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString185() {
        return new String(decode(new byte[] {}, 185), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString5() {
        return new String(decode(new byte[] {}, 5), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString218() {
        return new String(decode(new byte[] {}, 218), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString148() {
        return new String(decode(new byte[] {}, 148), Encodings.DEFAULT_CHARSET);
    }

    public static final String decodeString2() {
        return new String(decode(new byte[] {}, 2), Encodings.DEFAULT_CHARSET);
    }

    // Undoes a chained XOR in place: each byte from the end is XORed with its
    // predecessor, then the first byte with the key.
    public static final byte[] decode(byte[] data, int key) {
        int index = data.length - 1;

        if (1 <= index) {
            do {
                int current = index--;
                byte value = data[current];
                data[current] = (byte)(value ^ data[index]);
            } while(1 <= index);
        }

        data[0] = (byte)(key ^ data[0]);
        return data;
    }
}
