/*
 * Keeps a license key as the first line of a file in the user's home directory and rebuilds a
 * License from it. getLicense reads that line and decodes it through the inherited
 * getLicense(String, char). When the key does not decode, the trial expires one month after the
 * file's last-modified time. When the file is missing, it is created empty and then read back by a
 * recursive call.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class LicenseCheckerFile extends LicenseChecker {
    /**
     * The license file.
     */
    protected File licenseFile;
    /**
     * The license file name.
     */
    protected String licenseFileName;
    /**
     * Constructor.
     * 
     * @param licenseFileName the file name for the license file.
     */
    public LicenseCheckerFile(String licenseFileName) {
        this.licenseFileName = licenseFileName;
    }
    /**
     * {@inheritDoc}
     * 
     * @see LicenseChecker#getLicense(char)
     */
    public License getLicense(char applicationType) {
        License license = null;
        String licenseValue = null;
        File licenseFile = getLicenseFile();
        if (licenseFile.exists()) {            
            try (BufferedReader reader = new BufferedReader(new FileReader(licenseFile))) {
                // readLine gives null for an empty file; the decoder then returns a License with
                // no value, which counts as invalid.
                licenseValue = reader.readLine();
                license = getLicense(licenseValue, applicationType);
                // Replaces the constructor's default of one month from now with one month from the
                // file's last change.
                if (!license.isValid()) {
                    long lastModified = licenseFile.lastModified();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(lastModified));
                    calendar.add(Calendar.MONTH, 1);
                    license.setExpirationDate(calendar.getTime());
                }
            } catch (IOException e) {
                //do nothing
            }
        } else {
            // A new License has a null value, so save leaves an empty file; the call below then
            // takes the branch where the file exists.
            save(new License());
            license = getLicense(applicationType);
        }
        // Stays null when reading throws an IOException.
        return license;
    }
    /**
     * {@inheritDoc}
     * 
     * @see LicenseChecker#save(License)
     */
    public void save(License license) {
        String licenseValue = license.getLicenseValue();
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(getLicenseFile()))) {
            // The writer has already created or truncated the file, so a null value leaves it
            // empty.
            if (licenseValue != null) {
                writer.write(licenseValue);
                writer.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the <code>File</code> to save the license information.
     * 
     * @return the <code>File</code> to save the license information.
     */
    protected File getLicenseFile() {
        // The path is computed on the first call only; later changes to the name field or to the
        // system properties do not change the cached File.
        if (licenseFile == null) {
            String directory = System.getProperty("user.home");
            String fileSeparator = System.getProperty("file.separator");
            licenseFile = new File(new StringBuffer(String.valueOf(directory)).append(fileSeparator).append(licenseFileName).toString());
        }
        return licenseFile;
    }
}
