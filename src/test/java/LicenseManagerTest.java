import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Tests the checksum and matrix rules of <code>LicenseManager</code>.
 */
public class LicenseManagerTest {
    /**
     * The checksum counts digits, then letters, as matrix chars, and the check agrees with it.
     */
    @Test
    public void checksum() {
        assertEquals("23", LicenseManager.calculateCheckSum("A1B2C"));
        assertEquals("0B", LicenseManager.calculateCheckSum("ABCDEFGHIJK"));
        assertTrue(LicenseManager.isChecksumValid("A1B2C23"));
        assertFalse(LicenseManager.isChecksumValid("A1B2C32"));
    }
    /**
     * A char outside the matrix has the index 36.
     */
    @Test
    public void indexOutsideMatrix() {
        assertEquals(35, LicenseManager.getIndex('Z'));
        assertEquals(36, LicenseManager.getIndex('-'));
    }
}
