// Stand-in for the app's forum server, written from the app's calls: moderation queues.
package forum;

final class Moderation {
	static void register(ForumServer s) {
	}
}
