import java.util.Vector;

/**
 * This class is in charge of coding and checking the license keys and values.
 *
 */
public abstract class LicenseManager {
    /**
     * The default matrix to check the checksum value.
     */
    protected static char[] matrix = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',
         'G', 'H', 'I', 'J', 'K', 'L', 'M','N', 'O', 'P', 'Q', 'R', 'S', 'T', 
         'U', 'V', 'W', 'X', 'Y', 'Z'};
    /**
     * The matrix to encode the value
     */
    private static char[] encode1 = {'F', '3', 'W', '0', 'K', 'M', 'Q', 'A', '2', 'J', 'T', '8', 'O', 'C', 'H', '5',
            'D', 'L', '6', 'B', 'S', 'E', 'Z', '7', 'P', 'G', '1', 'Y', 'V', '9', 'I', 'N', 'U', '4', 'X', 'R'};
    /**
     * The available encoding matrices, indexed by encoding version.
     */
    private static Vector matrixArray;
    /**
     * Checks if the checksum is valid according to the value.
     * 
     * @param value the value to check.
     * 
     * @return <code>true</code> if the checksum is valid according to the value.
     * <code>false</code> otherwise.
     */
    protected static boolean isChecksumValid(String value) {
        boolean result = false;
        int length = value.length() - 2;
        String checkSum = value.substring(length);
        String realCheckSum = calculateCheckSum(value.substring(0, length));
        if (realCheckSum.equals(checkSum)) {
            result = true;
        }
        return result;
    }
    /**
     * Calculates the checksum from the specified value.
     * 
     * @param value the value to calculate the checksum.
     * 
     * @return the checksum from the specified value.
     */
    protected static String calculateCheckSum(String value) {
        int length = value.length();
        int realNumberOfDecimals = 0;
        int realNumberOfLetters = 0;
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (c > '/' && c < ':') {
                realNumberOfDecimals++;
            } else {
                realNumberOfLetters++;
            }
        }
        char decimalChar = matrix[realNumberOfDecimals];
        char letterChar = matrix[realNumberOfLetters];
        StringBuffer buffer = new StringBuffer(2);
        buffer.append(decimalChar).append(letterChar);
        return buffer.toString();
    }
    /**
     * Returns the vector that contains all the matrix tha can be used.
     * 
     * @return the vector that contains all the matrix tha can be used.
     */
    protected static Vector getMatrixArray() {
        if (matrixArray == null) {
            matrixArray = new Vector();
            matrixArray.addElement(encode1);
        }
        return matrixArray;
    }
    /**
     * Returns the matrix for the specified encoding version.
     * It assumes it exists.
     * 
     * @param version the version number to look for the matrix.
     * 
     * @return the matrix for the specified encoding version.
     * It assumes it exists.
     */
    protected static char[] getEncodingMatrix(int version) {
        return (char[]) getMatrixArray().elementAt(version - 1);
    }
    /**
     * Returns the index of the character in the default decoding matrix.
     * 
     * @param c the character to look for the index.
     * 
     * @return the index of the character in the default decoding matrix.
     */
    protected static int getIndex(char c) {
        return getIndex(c, matrix);
    }
    /**
     * Returns the index of the character in the specified decoding matrix.
     * 
     * @param c the character to look for the index.
     * @param matrix the matrix to look into.
     * 
     * @return the index of the character in the specified decoding matrix.
     */
    protected static int getIndex(char c, char[] matrix) {
        int i;
        for (i = 0; i < 36; i++) {
            if (matrix[i] == c) {
                break;
            }
        }
        return i;
    }
}
