/*
 * Marks whether a tag is top level or a child tag.
 */
package com.symerel.consumer.model.comment

enum class TagLevel {
    LEVEL1,
    LEVEL2
}
