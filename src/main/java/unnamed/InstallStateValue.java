/*
 * Immutable snapshot of one Play Core install state: status, bytes downloaded, total bytes, error
 * code and package name. The accessors inherited from InstallState return these fields. equals
 * compares against any InstallState through those same accessors, so an instance of another
 * implementation holding the same five values compares equal. hashCode and toString are built from
 * the same five fields.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;

import java.util.Objects;

public final class InstallStateValue extends InstallState {

    public final int installStatus;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int installErrorCode;
    public final String packageName;

    public InstallStateValue(int installStatus, long bytesDownloaded, long totalBytesToDownload, int installErrorCode, String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        // The package name is the only field checked; a null fails here with "Null packageName",
        // which lets equals, hashCode and toString use it without checks.
        Objects.requireNonNull(packageName, "Null packageName");
        this.packageName = packageName;
    }

    @Override
    public final long a() {
        return this.bytesDownloaded;
    }

    @Override
    public final int b() {
        return this.installErrorCode;
    }

    @Override
    public final int c() {
        return this.installStatus;
    }

    @Override
    public final String d() {
        return this.packageName;
    }

    @Override
    public final long e() {
        return this.totalBytesToDownload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matching goes through the accessors of any InstallState, not only this class.
        if (obj instanceof InstallState) {
            InstallState installState = (InstallState) obj;
            if (this.installStatus == installState.c() && this.bytesDownloaded == installState.a() && this.totalBytesToDownload == installState.e() && this.installErrorCode == installState.b() && this.packageName.equals(installState.d())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int status = this.installStatus;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        // Folds in each field by xor and then multiply by 1000003. Each long is reduced to an int
        // by xoring its upper and lower halves; for example 2^32 + 1 gives (2^32 + 1) xor 1 =
        // 2^32, whose int value is 0.
        return ((((((((status ^ 1000003) * 1000003) ^ ((int) (downloaded ^ (downloaded >>> 32)))) * 1000003) ^ ((int) ((total >>> 32) ^ total))) * 1000003) ^ this.installErrorCode) * 1000003) ^ this.packageName.hashCode();
    }

    @Override
    public final String toString() {
        int status = this.installStatus;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        int errorCode = this.installErrorCode;
        String name = this.packageName;
        int length = name.length();
        // Sizes the buffer from the name length plus a fixed allowance for the labels and numbers.
        StringBuilder builder = new StringBuilder(length + 164);
        builder.append("InstallState{installStatus=");
        builder.append(status);
        builder.append(", bytesDownloaded=");
        builder.append(downloaded);
        builder.append(", totalBytesToDownload=");
        builder.append(total);
        builder.append(", installErrorCode=");
        builder.append(errorCode);
        builder.append(", packageName=");
        builder.append(name);
        builder.append("}");
        return builder.toString();
    }
}
