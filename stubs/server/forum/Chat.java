// Stand-in for the app's forum server, written from the app's calls: private chat.
package forum;

final class Chat {
	static void register(ForumServer s) {
	}
}
