import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests the key check and the licence file of <code>LicenseCheckerFile</code>,
 * with <code>user.home</code> pointed at a temporary folder.
 */
public class LicenseCheckerFileTest {
    /**
     * The temporary home folder.
     */
    @Rule
    public TemporaryFolder home = new TemporaryFolder();
    /**
     * The <code>user.home</code> to restore.
     */
    private String userHome;
    /**
     * The checker under test.
     */
    private LicenseCheckerFile checker;
    /**
     * The licence file in the temporary home folder.
     */
    private File file;

    /**
     * Points <code>user.home</code> at the temporary folder.
     */
    @Before
    public void setUp() {
        userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.getRoot().getPath());
        checker = new LicenseCheckerFile("test.lic");
        file = new File(home.getRoot(), "test.lic");
    }
    /**
     * Restores <code>user.home</code>.
     */
    @After
    public void tearDown() {
        System.setProperty("user.home", userHome);
    }
    /**
     * A made-up key gives an invalid demo licence with no value.
     */
    @Test
    public void madeUpKeyIsRefused() {
        assertRefused("MADEUPKEY42");
    }
    /**
     * Each rule of the key check refuses on its own: a length, an outer checksum or a version
     * that is wrong while the rest is right; "1AFFFFFF17" passes the outer checks and fails
     * only on the checksum of its decoded body, "000000", whose type is the '0' asked for.
     */
    @Test
    public void keyRefusals() {
        assertRefused(null);
        assertRefused("1");
        assertRefused("14FFFFFF26");
        assertRefused("1421");
        assertRefused("2420");
        assertRefused("1AFFFFFF17");
    }
    /**
     * The first load creates the empty file and a trial of one month from its last change.
     */
    @Test
    public void firstLoadStartsTrial() {
        License license = checker.getLicense('A');
        assertTrue(file.exists());
        assertEquals(0, file.length());
        assertFalse(license.isValid());
        assertTrue(license.isDemo());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(file.lastModified());
        calendar.add(Calendar.MONTH, 1);
        assertEquals(calendar.getTime(), license.getExpirationDate());
        assertFalse(license.hasExpired());
    }
    /**
     * A file last changed two months ago gives an expired trial.
     */
    @Test
    public void trialEnds() {
        checker.getLicense('A');
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -2);
        assertTrue(file.setLastModified(calendar.getTimeInMillis()));
        assertTrue(checker.getLicense('A').hasExpired());
    }
    /**
     * Saving writes the value as the first line; no value leaves the file empty.
     */
    @Test
    public void save() throws Exception {
        License license = new License();
        license.setLicenseValue("STORED");
        checker.save(license);
        assertEquals("STORED", Files.readAllLines(file.toPath()).get(0));
        checker.save(new License());
        assertEquals(0, file.length());
    }
    /**
     * Asserts that the key gives an invalid demo licence with no value for the type '0'.
     *
     * @param key the key to check.
     */
    private void assertRefused(String key) {
        License license = checker.getLicense(key, '0');
        assertFalse(key, license.isValid());
        assertTrue(key, license.isDemo());
        assertNull(key, license.getLicenseValue());
    }
}
