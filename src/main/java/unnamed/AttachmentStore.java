package unnamed;

import java.util.List;

/**
 * The AttachmentEntity table of the analytics database: the files (logs, diagnostics, screenshots)
 * sent with one feedback row.
 */
public interface AttachmentStore {
    void delete(AttachmentEntity attachment);

    /** Deletes the feedback row's attachments that failed to sync three or more times. */
    void deleteFailedAttachments(int feedbackRowId);

    List<AttachmentEntity> getAttachments(int feedbackRowId);

    void insertAll(List<AttachmentEntity> entities);

    void update(AttachmentEntity attachment);
}
