package com.fentavan.android.msexcelformula.model;

/**
 * Reply of api/getAttachmentList, filled by Gson.
 */
public class AttachmentModel {
    private AttachmentItemModel[] attachment_list;

    public AttachmentItemModel[] getAttachment_list() {
        return attachment_list;
    }
}
