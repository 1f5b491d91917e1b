import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/**
 * Tests the trial licence and the expiry rules of <code>License</code>.
 */
public class LicenseTest {
    /**
     * A new licence is an invalid demo that expires one month from now.
     */
    @Test
    public void newLicenseIsOneMonthTrial() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        License license = new License();
        assertTrue(license.isDemo());
        assertFalse(license.isValid());
        assertFalse(license.hasExpired());
        assertTrue(Math.abs(license.getExpirationDate().getTime() - calendar.getTimeInMillis()) < 60000);
        String expire = DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());
        String text = license.toString();
        assertTrue(text, text.contains("isValid: false\n") && text.contains("isDemo: true\n")
                && text.contains("expire: " + expire + "\n"));
    }
    /**
     * A past date has expired; no date means not expiring, with no formatted date.
     */
    @Test
    public void expiry() {
        License license = new License();
        license.setExpirationDate(new Date(System.currentTimeMillis() - 1000));
        assertTrue(license.hasExpired());
        license.setExpirationDate(null);
        assertFalse(license.isExpiring());
        assertFalse(license.hasExpired());
        assertNull(license.getExpirationDateFormat());
    }
}
