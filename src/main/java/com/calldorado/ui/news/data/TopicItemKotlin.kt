/*
 * Room entity keyed by topicId that stores a topic and its optional name.
 */
package com.calldorado.ui.news.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class TopicItemKotlin(
        @PrimaryKey
        val topicId: String,
        topicName: String
) {
    val topicName: String? = topicName
}
