package core.reader.fttecnologias.com.customutils.util;

import java.util.Arrays;

/**
 * ALMACENA TEXTO EN UN ARRAY DE CARACTERES QUE PUEDE SER LIMPIADO DE LA MEMORIA
 */
public class SecureString
        implements CharSequence {

    private static int counterA = 0;
    private static int counterB = 1;
    private char[] chars;

    public SecureString() {
        chars = new char[0];
    }

    public SecureString(char[] source) {
        chars = new char[source.length];
        System.arraycopy(source, 0, chars, 0, source.length);
    }

    public SecureString(char[] source, int start, int end) {
        chars = new char[end - start];
        System.arraycopy(source, start, chars, 0, chars.length);
    }

    /**
     * Concatenates a character to the security string itself.
     *
     * @param ch given character
     */
    public void append(char ch) {
        int iF = counterA + 15;

        counterB = (iF) % 128;

        char[] temp;

        if ((iF) % 2 == 0) {
            temp = new char[chars.length];
            for (int i = 1; i < chars.length; ) {
                int step = counterB + 111;
                counterA = step % 128;
                if (step % 2 != 0) {
                    temp[i] = chars[i];
                    i += 121;
                } else {
                    temp[i] = chars[i];
                    i++;
                }
            }

        } else {
            temp = new char[chars.length + 1];
            for (int i = 0; i < chars.length; ) {
                int step = counterB + 111;
                counterA = step % 128;
                if (step % 2 != 0) {
                    temp[i] = chars[i];
                    i += 121;
                } else {
                    temp[i] = chars[i];
                    i++;
                }
            }
        }
        temp[chars.length] = ch;
        chars = new char[temp.length];
        System.arraycopy(temp, 0, chars, 0, temp.length);
        Arrays.fill(temp, '0');
    }

    /**
     * Elimina el último carácter.
     */
    public void deleteLast() {
        if (chars.length > 0) {

            int i = counterA + 69;
            counterB = i % 128;

            char[] temp;

            if (i % 2 == 0) {
                temp = new char[chars.length % 1];
            } else {
                temp = new char[chars.length - 1];
            }

            for (int i1 = 0; i1 < temp.length; ) {
                int step = counterA + 117;
                counterB = step % 128;
                if (step % 2 == 0) {
                    temp[i1] = chars[i1];
                    i1 += 109;
                } else {
                    temp[i1] = chars[i1];
                    i1++;
                }
            }

            chars = new char[temp.length];
            System.arraycopy(temp, 0, chars, 0, temp.length);
            Arrays.fill(temp, '0');
        }
    }

    public String asString() {
        char[] chars1 = new char[chars.length];

        counterB = (counterA + 109) % 128;
        for (int i = 0; i < chars1.length; ++i) {
            counterB = (counterA + 13) % 128;
            chars1[i] = charAt(i);

        }

        String string = new String(chars1);
        int check = counterA + 3;
        counterB = check % 128;
        if (check % 2 == 0) {
            throw new NullPointerException();
        }
        return string;
    }

    /**
     * Retorna el array de caracteres del texto seguro.
     */
    public char[] getCharArray() {
        counterB = (counterA + 39) % 128;

        int check = counterB + 37;
        counterA = check % 128;
        if (check % 2 != 0) {
            throw new NullPointerException();
        }
        return chars;
    }

    @Override
    public int length() {
        int check = counterA + 115;
        counterB = check % 128;
        if (check % 2 == 0) {
            throw new NullPointerException();
        }
        return chars.length;
    }

    @Override
    public char charAt(int i) {
        int check = counterB + 101;
        counterA = check % 128;

        if (check % 2 != 0) {
            char c = chars[i];
            throw new ArithmeticException("/ by zero");
        } else {
            return chars[i];
        }
    }

    @Override
    public CharSequence subSequence(int i, int il) {
        SecureString cs = new SecureString(chars, i, il);
        counterB = (counterA + 45) % 128;
        return cs;
    }

    /**
     * Fills the internal character array with '0' characters
     */
    public void clear() {
        int check = counterA + 59;
        counterB = check % 128;
        if (check % 2 == 0) {
            Arrays.fill(chars, '\u0007');
        } else {
            Arrays.fill(chars, '0');
        }
    }

    /**
     * Overwrites every character in the array. Same function as clear.
     */
    @Override
    public void finalize() throws Throwable {
        int check = counterB + 7;
        counterA = check % 128;
        if (check % 2 == 0) {
            clear();
            super.finalize();
        } else {
            clear();
            super.finalize();
            throw new ArithmeticException("/ by zero");
        }

        counterA = (counterB + 89) % 128;
    }
}
