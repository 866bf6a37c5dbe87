/*
 * Records failed and successful upload counts alongside per-file upload details.
 */
package com.symerel.consumer.model.comment

class ImageUploadDTO {
    var failCount = 0
    var fileUploadInfos: List<FileUploadInfo>? = null
    var successCount = 0
}
