package unnamed

import android.content.Context
import com.calldorado.ui.news.db.NewsRepositoryKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class ArticlesRemoval {
    companion object {
        private val TAG: String = ArticlesRemoval::class.java.simpleName

        fun startCleanup(context: Context) {
            // Fire-and-forget: the scope is not tied to any lifecycle, so this returns at once and
            // the cleanup keeps running after the caller is gone.
            CoroutineScope(Dispatchers.IO).launch {
                trimDatabaseNews(context)
            }
        }

        /**
         * A suspended function which is the first step getting executed in the flow of cleaning up
         * the articles of the database. This method looks at the number of all articles in the
         * database, and if it's bigger than the allowed number stored in the preferences, it goes
         * on to trim the topics
         * @param applicationContext it's just the context of the application
         */
        private suspend fun trimDatabaseNews(applicationContext: Context) {
            val newsRepositoryKotlin = NewsRepositoryKotlin(applicationContext)
            // This file name and its keys must match the ones read in trimTopicArticles, or the
            // two steps would use different limits.
            val pref = applicationContext.getSharedPreferences("news_removal_preferences", Context.MODE_PRIVATE)
            newsRepositoryKotlin.getNewsCount(object: NewsRepositoryKotlin.OniSMoreThanSpecificNumOfNewsInDatabase{
                override fun onNewsCount(sizeOfArticles: Long?) {
                    // A null count skips trimming. Without a stored value the limit is 200, and
                    // trimming starts only above it, so exactly 200 articles is left alone.
                    if (sizeOfArticles != null && sizeOfArticles > pref.getLong("total-num-news", 200)){
                        // The count arrives in a plain callback, which cannot call a suspend
                        // function, so a new IO coroutine runs the next step.
                        CoroutineScope(Dispatchers.IO).launch {
                            trimTopicNews(applicationContext, newsRepositoryKotlin)
                        }
                    }
                }
            })
        }

        /**
         * A suspended function Which is the method that get executed to get the topics names
         * to use it for cleaning up and removing articles that exceed the allowed size number
         * for a specific topic
         * @param applicationContext it's just the context of the application
         * @param newsRepositoryKotlin the news repository used to read and remove the articles
         */
        private suspend fun trimTopicNews(applicationContext: Context, newsRepositoryKotlin: NewsRepositoryKotlin){
            newsRepositoryKotlin.getAllTopics(object : NewsRepositoryKotlin.OnGetAllTopics{
                override fun onTopics(titles: List<String?>?) {
                    CoroutineScope(Dispatchers.IO).launch {
                        trimTopicArticles(titles, applicationContext, newsRepositoryKotlin)
                    }
                }
            })
        }

        /**
         * A suspended function Which is the function that check for each topic if it's articles
         * number exceed the limit or not and if it did, what it does is remove the number exceeded
         * @param applicationContext it's just the context of the application
         * @param newsRepositoryKotlin the news repository used to read and remove the articles
         * @param topics the list of strings of topics names
         */
        private suspend fun trimTopicArticles(
            topics: List<String?>?,
            applicationContext: Context,
            newsRepositoryKotlin: NewsRepositoryKotlin
        ) {
            val pref = applicationContext.getSharedPreferences(
                "news_removal_preferences",
                Context.MODE_PRIVATE
            )
            // A null topic list or a null topic name is skipped rather than failing the whole
            // pass.
            topics?.forEach { topic ->
                if (topic != null) {
                    newsRepositoryKotlin.getTopicArticlesCount(object :
                        NewsRepositoryKotlin.OnGetAllTopicsWithALotArticles {
                        override fun onArticlesCount(sizeOfSpecificTopic: Long?) {
                            if (sizeOfSpecificTopic != null && sizeOfSpecificTopic > pref.getLong(
                                    "num-topic-news",
                                    20
                                )
                            ) {
                                // Only the excess over the per-topic limit is removed. For
                                // example, 27 articles with the default limit of 20 gives 7 to
                                // delete.
                                val numberOfArticlesToDelete =
                                    sizeOfSpecificTopic - pref.getLong(
                                        "num-topic-news",
                                        20
                                    )
                                // Each topic's delete runs in its own coroutine, so deletes for
                                // different topics may overlap and finish in any order.
                                CoroutineScope(Dispatchers.IO).launch {
                                    newsRepositoryKotlin.deleteTopicArticles(topic, numberOfArticlesToDelete)
                                }
                            }
                        }
                    }, topic)
                }

            }
        }
    }
}
