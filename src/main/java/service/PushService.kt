package service

/** Shows a received push message as a notification. */
class PushService
