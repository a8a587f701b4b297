package core.reader.fttecnologias.com.ftreadermanager.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;

import java.security.MessageDigest;

/**
 * Application signature checker.
 */

public final class AppSignatureChecker {

    public AppSignatureChecker() {}

    public AppSignatureChecker(byte b) {}

    /**
     * Verifies the application signature to see if it matches the one that is currently
     * running.
     * @param context The current application context.
     * @param appSignature The expected Base64 encoded SHA hash of the application signature.
     * @return True if the application signature matches false if it does not match.
     */
    public static boolean checkIsValidAppSignature(Context context, String appSignature) {
        // Any failure is logged and ends in false. This covers a lookup error, a null
        // appSignature, a null signatures array or a missing digest algorithm.
        try {

            final int flags = PackageManager.GET_SIGNATURES;

            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), flags);

            final Signature[] signatures = packageInfo.signatures;

            for (final Signature signature : signatures)
            {
                signature.toByteArray();

                // "SHA" names SHA-1 in the standard Java providers. appSignature must be the SHA-1
                // digest in Base64 to ever match.
                final MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT appends a line terminator, so both sides are trimmed before
                // comparing.
                final String currentSignature = Base64.encodeToString(md.digest(), Base64.DEFAULT);

                // One matching signature is enough. With several signers, the rest are not checked
                // once one matches.
                if (appSignature.trim().equals(currentSignature.trim()) != false)
                {
                    return true;
                }
            }
        } catch (final Exception e) {
            CustomUtils.printLog('e', "ContactlessReaderTAG",
                    "checkIsValidAppSignature Exception: " + e.getMessage());
        }

        return false;
    }


}
