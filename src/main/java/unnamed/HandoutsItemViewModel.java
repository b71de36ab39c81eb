/*
 * Builds the display state for one handout row from either a talk resource or a session material,
 * plus an optional material record and a finished download. The primary constructor derives the
 * type code, title, url, type label, subtitle and the two visibility flags once, at construction.
 * The two public constructors look up the download uri, and for session materials the material
 * record, before delegating. Equality and hashing use only the constructor inputs, and
 * getResourceType picks the saved file's extension.
 */
package unnamed;
import androidx.databinding.ObservableInt;
import androidx.emoji2.text.SpannableBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.Material;
import com.zoho.showtime.viewer.model.TalkDetails;

import java.util.List;

public final class HandoutsItemViewModel {
    public final Context context;
    public final String downloadedFileUri;
    public final ObservableInt fileVisibility;
    public final boolean isLink;
    public final ObservableInt linkVisibility;
    public final Material material;
    public final String materialId;
    public final Integer materialType;
    public final Function1<HandoutsItemViewModel, Unit> onItemClick;
    public final SessionMaterial2 sessionMaterial;
    public final String subtitle;
    public final TalkResourceEntity talkResource;
    public final String title;
    public final String typeLabel;
    public final String url;

    /**
     * Primary constructor. Each public constructor passes a mask of 0, so no argument is reset
     * here.
     */
    public HandoutsItemViewModel(Context context, String str, String str2, SessionMaterial2 sessionMaterial, TalkResourceEntity talkResourceEntity, Material material, Function1 function1, int i) {
        // Bits of i mark parameters left at their default value
        if ((i & 8) != 0) {
            // Bit 0x8 clears the session material, 0x10 the talk resource and 0x20 the material.
            // For example, a mask of 0x18 drops both sources and leaves only the material.
            sessionMaterial = null;
        }
        if ((i & 0x10) != 0) {
            talkResourceEntity = null;
        }
        if ((i & 0x20) != 0) {
            material = null;
        }
        Integer num2;
        String str3;
        String str4;
        String str5;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function1, "onItemClick");
        this.context = context;
        this.materialId = str;
        this.downloadedFileUri = str2;
        this.sessionMaterial = sessionMaterial;
        this.talkResource = talkResourceEntity;
        this.material = material;
        this.onItemClick = function1;
        // The type code prefers the material, then the session material, then the talk resource. A
        // present session material wins even when its resourceType is null, so the talk resource
        // is consulted only when there is no session material.
        if (material != null) {
            num2 = Integer.valueOf(material.getMaterialType());
        } else if (sessionMaterial != null) {
            num2 = sessionMaterial.resourceType;
        } else if (talkResourceEntity == null) {
            num2 = null;
        } else {
            num2 = talkResourceEntity.resourceType;
        }
        this.materialType = num2;
        // Unlike the type code, title and url fall back to the talk resource when the session
        // material's value is null. They end up null when neither source has one.
        if (sessionMaterial != null && (str3 = sessionMaterial.topic) != null) {
            this.title = str3;
        } else {
            this.title = talkResourceEntity != null ? talkResourceEntity.topic : null;
        }
        if (sessionMaterial != null && (str4 = sessionMaterial.downloadUrl) != null) {
            this.url = str4;
        } else {
            this.url = talkResourceEntity != null ? talkResourceEntity.downloadUrl : null;
        }
        // Maps the type code to a label: 5 gives the pdf string, 1 the snapshot presentation
        // string, 6 or 8 the video string and 7 the link string. Any other code, or null, gives an
        // empty label.
        if (num2 != null && num2.intValue() == 5) {
            String string4 = context.getString(R.string.pdf);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.pdf)");
            str5 = string4;
        } else if (num2 != null && num2.intValue() == 1) {
            String string3 = context.getString(R.string.snapshot_presentation);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.snapshot_presentation)");
            str5 = string3;
        } else if (num2 != null && (num2.intValue() == 6 || num2.intValue() == 8)) {
            String string = context.getString(R.string.video);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.video)");
            str5 = string;
        } else if (num2 != null && num2.intValue() == 7) {
            String string2 = context.getString(R.string.link);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.link)");
            str5 = string2;
        } else {
            str5 = "";
        }

        this.typeLabel = str5;
        // The subtitle adds " . " and the short file size only for a material with a positive
        // size. Otherwise it equals the type label, so a row without a material shows no size.
        if (material != null && material.getSize() > 0L) {
            str5 = new StringBuilder(this.typeLabel).append(" . ").append(Formatter.formatShortFileSize(context, material.getSize())).toString();
        }
        this.subtitle = str5;
        boolean linkType = num2 != null && num2.intValue() == 7;
        // The file view shows only for a non-link with no downloaded URI, and linkVisibility
        // shows only for a non-link that has one. A link type hides both.
        this.fileVisibility = new ObservableInt(!linkType && str2 == null ? View.VISIBLE : View.INVISIBLE);
        this.linkVisibility = new ObservableInt(!linkType && str2 != null ? View.VISIBLE : View.INVISIBLE);
        // isLink keeps the same type-7 test that drives both visibility flags.
        this.isLink = linkType;
    }

    /** The row of a talk's resource (from the session's start on), with its saved file if any. */
    public HandoutsItemViewModel(Context context, TalkResourceEntity talkResource, List<DownloadDataEntity> downloads, Function1<? super HandoutsItemViewModel, Unit> onItemClick) {
        // talkResource must not be null, because its materialId is read before delegating. The
        // downloaded uri comes from the first finished download with the same id.
        this(context, talkResource.materialId, downloadedFileUri(downloads, talkResource.materialId), null, talkResource, null, onItemClick, 0);
    }

    /** The row of a session material (before the session), with its material and saved file. */
    public HandoutsItemViewModel(Context context, SessionMaterial2 sessionMaterial, List<DownloadDataEntity> downloads, Function1<? super HandoutsItemViewModel, Unit> onItemClick) {
        // sessionMaterial must not be null. Passing it with a null talk resource makes every
        // derived field come from the session material or the material record.
        this(context, sessionMaterial.materialId, downloadedFileUri(downloads, sessionMaterial.materialId), sessionMaterial, null, material(sessionMaterial.materialId), onItemClick, 0);
    }

    /** The uri of the finished download of the material, null while it has none. */
    private static String downloadedFileUri(List<DownloadDataEntity> downloads, String materialId) {
        // A null id matches no download. Otherwise downloads still in progress are skipped, and
        // the first finished one with an equal id supplies the uri.
        if (materialId == null) {
            return null;
        }
        for (DownloadDataEntity download : downloads) {
            if (download.isDownloaded && materialId.equals(download.id)) {
                return download.fileUri;
            }
        }
        return null;
    }

    /** The talk's material of that id, null when the talk's materials aren't loaded. */
    private static Material material(String materialId) {
        List<Material> materials = TalkDetails.INSTANCE.materials;
        if (materials != null) {
            for (Material material : materials) {
                // areEqual tolerates nulls, so a null id matches the first material whose id is
                // also null.
                if (Intrinsics.areEqual(materialId, material.getMaterialId())) {
                    return material;
                }
            }
        }
        return null;
    }

    /** The tag of this handout's download work: the material id, as the work request is tagged. */
    public final String getWorkTag() {
        return materialId;
    }

    /** The file extension that the saved copy gets. */
    public final String extension() {
        // Returns the same value as getResourceType, so it throws the same way when neither source
        // has an extension.
        return getResourceType();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandoutsItemViewModel)) {
            return false;
        }
        HandoutsItemViewModel handoutsItemViewModel = (HandoutsItemViewModel) obj;
        // Compares only the seven constructor inputs. The derived fields are computed from them
        // and the context, so they need no separate check.
        if (!Intrinsics.areEqual(this.context, handoutsItemViewModel.context) || !Intrinsics.areEqual(this.materialId, handoutsItemViewModel.materialId) || !Intrinsics.areEqual(this.downloadedFileUri, handoutsItemViewModel.downloadedFileUri) || !Intrinsics.areEqual(this.sessionMaterial, handoutsItemViewModel.sessionMaterial) || !Intrinsics.areEqual(this.talkResource, handoutsItemViewModel.talkResource) || !Intrinsics.areEqual(this.material, handoutsItemViewModel.material) || !Intrinsics.areEqual(this.onItemClick, handoutsItemViewModel.onItemClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.context.hashCode();
        String str = this.materialId;
        int i = 0;
        int hashCode2 = str == null ? 0 : str.hashCode();
        String str2 = this.downloadedFileUri;
        int hashCode3 = str2 == null ? 0 : str2.hashCode();
        SessionMaterial2 sessionMaterial2 = this.sessionMaterial;
        int hashCode4 = sessionMaterial2 == null ? 0 : sessionMaterial2.hashCode();
        TalkResourceEntity talkResourceEntity = this.talkResource;
        int hashCode5 = talkResourceEntity == null ? 0 : talkResourceEntity.hashCode();
        Material material = this.material;
        if (material != null) {
            i = material.hashCode();
        }
        // Folds the same seven fields with multiplier 31, counting nulls as 0, and adds the
        // callback's hash last. With every nullable field null, the result is context.hashCode() *
        // 31^6 + onItemClick.hashCode().
        return this.onItemClick.hashCode() + ((((((((((((hashCode + 0) * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + i) * 31);
    }

    @Override
    public String toString() {
        return "HandoutsItemViewModel(context=" + this.context + ", materialId=" + this.materialId + ", downloadedFileUri=" + this.downloadedFileUri + ", sessionMaterial=" + this.sessionMaterial + ", talkResource=" + this.talkResource + ", material=" + this.material + ", onItemClick=" + this.onItemClick + ')';
    }

    /**
     * Returns the session material's extension if set, else the talk resource's. With neither, it
     * throws IllegalStateException naming the type code, for example "Unknown resourceType: null"
     * for a row with no type.
     */
    public final String getResourceType() {
        String str;
        SessionMaterial2 sessionMaterial2 = this.sessionMaterial;
        if (sessionMaterial2 != null && (str = sessionMaterial2.extension) != null) {
            return str;
        }
        TalkResourceEntity talkResourceEntity = this.talkResource;
        String str2 = talkResourceEntity == null ? null : talkResourceEntity.extension;
        if (str2 != null) {
            return str2;
        }
        throw new IllegalStateException(("Unknown resourceType: " + this.materialType).toString());
    }
}
