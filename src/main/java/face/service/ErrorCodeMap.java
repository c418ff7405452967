/*
 * Translates a command number from 1 to 9 into an error code through a fixed switch.
 */
package face.service;

public abstract class ErrorCodeMap {
    public static int toErrorCode(int command) {
        int errorCode;
        switch (command) {
            case 1:
                errorCode = 2001;
                break;
            // No command gives 2002: 1 maps to 2001, and from 2 onward the code is the command
            // plus 2001, so 4 gives 2005 and 9 gives 2010.
            case 2:
                errorCode = 2003;
                break;
            case 3:
                errorCode = 2004;
                break;
            case 4:
                errorCode = 2005;
                break;
            case 5:
                errorCode = 2006;
                break;
            case 6:
                errorCode = 2007;
                break;
            case 7:
                errorCode = 2008;
                break;
            case 8:
                errorCode = 2009;
                break;
            case 9:
                errorCode = 2010;
                break;
            default:
                throw null;
        }
        return errorCode;
    }
}
