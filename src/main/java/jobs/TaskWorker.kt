package jobs

/** A one-off task of the SDK; its collaborators come from the core component. */
abstract class TaskWorker : BrimevioWorker()
