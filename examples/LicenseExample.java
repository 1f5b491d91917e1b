/**
 * Plays the part of a program that guards itself with a licence.
 * Run after the build: java -cp target/classes examples/LicenseExample.java FILE TYPE [KEY]
 */
public class LicenseExample {
    /**
     * Checks KEY, if given, for the application type TYPE, saves it only when valid,
     * then loads and prints the licence stored in FILE in the user's home folder.
     *
     * @param args FILE, TYPE and an optional KEY.
     */
    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("usage: java -cp target/classes examples/LicenseExample.java FILE TYPE [KEY]");
            System.exit(1);
        }
        LicenseCheckerFile checker = new LicenseCheckerFile(args[0]);
        char applicationType = args[1].charAt(0);
        if (args.length > 2) {
            License license = checker.getLicense(args[2], applicationType);
            System.out.print(license);
            if (license.isValid()) {
                checker.save(license);
            } else {
                System.out.println("The key is invalid: nothing saved.");
            }
        }
        License license = checker.getLicense(applicationType);
        System.out.print(license);
        System.out.println("hasExpired: " + license.hasExpired());
    }
}
