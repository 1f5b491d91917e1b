/*
 * Holds a license key string, a demo flag and an optional expiration date, and works out the
 * license's status from them. A new instance starts as a demo that expires one month after it is
 * created. Validity depends only on whether a key string has been set. A null expiration date
 * means the license never expires. toString prints each derived value on its own line.
 */
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class License {
    protected Date expirationDate;
    protected boolean isDemo;
    protected String value;

    /**
     * Example: created on 15 March, it expires on 15 April; Calendar.add carries a December date
     * into January of the next year.
     */
    public License() {
        setDemo(true);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, 1);
        setExpirationDate(calendar.getTime());
    }
    public String getLicenseValue() {
        return value;
    }
    public void setLicenseValue(String value) {
        this.value = value;
    }
    public boolean isDemo() {
        return isDemo;
    }
    public void setDemo(boolean isDemo) {
        this.isDemo = isDemo;
    }
    /**
     * Any non-null value counts, even an empty string; the key's content is not checked again
     * here.
     */
    public boolean isValid() {
        boolean result = false;
        if (value != null) {
            result = true;
        }

        return result;
    }
    public boolean isExpiring() {
        return getExpirationDate() != null;
    }
    public Date getExpirationDate() {
        return expirationDate;
    }
    public String getExpirationDateFormat() {
        String result = null;
        if (isExpiring()) {
            result = DateFormat.getDateInstance(DateFormat.MEDIUM).format(expirationDate);
        }
        return result;
    }
    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }
    /**
     * The date is compared with the clock at each call, so the result can change with no change of
     * state; a null date never expires.
     */
    public boolean hasExpired() {
        boolean result = false;
        if (isExpiring() && expirationDate.before(new Date())) {
            result = true;
        }
        return result;
    }
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("isValid: ").append(isValid()).append("\n");
        buffer.append("value: ").append(getLicenseValue()).append("\n");
        buffer.append("isDemo: ").append(isDemo()).append("\n");
        buffer.append("isExpiring: ").append(isExpiring()).append("\n");
        buffer.append("expire: ").append(getExpirationDateFormat()).append("\n");
        return buffer.toString();
    }
}
