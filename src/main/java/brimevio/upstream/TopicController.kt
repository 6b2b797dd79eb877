package brimevio.upstream

/** The topic operations of the messaging handlers; topicStore does the work. */
class TopicController(val topicStore: NotificationDispatcher)
