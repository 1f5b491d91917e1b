import java.util.Calendar;

public abstract class LicenseChecker extends LicenseManager {
    /**
     * Returns the <code>License</code> object for the application type.
     *
     * @param applicationType the application type.
     *
     * @return the <code>License</code> object for the application type.
     */
    public abstract License getLicense(char applicationType);
    /**
     * Saves the <code>License</code> in the system.
     *
     * @param license the <code>License</code> to save.
     */
    public abstract void save(License license);
    /**
     * Returns the <code>License</code> instance for the specified license value and application type.
     *
     * @param licenseValue the license value.
     * @param applicationType the application type.
     *
     * @return the <code>License</code> instance for the specified license value and application type.
     * If the values are not valid, returns an invalid license object.
     */
    public License getLicense(String licenseValue, char applicationType) {
        License license = new License();
        String decodedValue = getDecodedCoreLicense(licenseValue);
        if (decodedValue != null) {
            char licenseApplicationType = decodedValue.charAt(0);
            if (licenseApplicationType == applicationType) {
                char c = decodedValue.charAt(1);
                if (c == 'N') {
                    license.setDemo(false);
                }
                c = decodedValue.charAt(2);
                if (c == 'E') {
                    int month = getIndex(decodedValue.charAt(3));
                    int day = getIndex(decodedValue.charAt(4));
                    int year = 2000 + getIndex(decodedValue.charAt(5));
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    calendar.set(Calendar.MONTH, month -1);
                    calendar.set(Calendar.YEAR, year);

                    license.setExpirationDate(calendar.getTime());
                } else {
                    license.setExpirationDate(null);
                }
                license.setLicenseValue(licenseValue);
            }
        }
        return license;
    }
    /**
     * Returns the core of the license. If the values are not valid, returns null.
     * 
     * @param licenseValue the license value.
     * 
     * @return the core of the license. If the values are not valid, returns null.
     */
    private String getDecodedCoreLicense(String licenseValue) {
        String decodedValue = null;
        if (licenseValue != null && licenseValue.length() > 1) {
            licenseValue = licenseValue.toUpperCase();//values are not case sensitive

            char c = licenseValue.charAt(0);
            char lengthChar = licenseValue.charAt(1);

            int encodingVersion = getIndex(c);
            if (encodingVersion >= 1 && encodingVersion <= getMatrixArray().size()) {
                char[] encodeMatrix = getEncodingMatrix(encodingVersion);
                int length = getIndex(lengthChar);
                if (licenseValue.length() == length && isChecksumValid(licenseValue)) {
                    //now we have to remove the encoding
                    String decodedLicenseValueWithCS = decodeValue(licenseValue.substring(2, length - 2), encodeMatrix);
                    if (isChecksumValid(decodedLicenseValueWithCS)) {                
                        decodedValue = decodedLicenseValueWithCS.substring(0, decodedLicenseValueWithCS.length() - 2);
                    }
                }
            }
        }
        return decodedValue;
    }
    private static char decode(char c, char[] decodeMatrix) {
        return matrix[getIndex(c, decodeMatrix)];
    }
    private static String decodeValue(String encodedValue, char[] matrix) {
        int length = encodedValue.length();
        StringBuffer buffer = new StringBuffer(length);
        for (int i = 0; i < length; i++) {
            char c = encodedValue.charAt(i);
            buffer.append(decode(c, matrix));
        }
        return buffer.toString();        
    }
}
