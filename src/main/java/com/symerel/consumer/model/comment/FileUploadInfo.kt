/*
 * Mutable record of one uploaded file's names, URL and status.
 */
package com.symerel.consumer.model.comment

class FileUploadInfo {
    var fileName: String? = null
    var fileUrl: String? = null
    var originalFileName: String? = null
    var status = 0
}
