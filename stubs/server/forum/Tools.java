// Stand-in for the app's forum server, written from the app's calls: toolbox, code examples, short videos.
package forum;

final class Tools {
	static void register(ForumServer s) {
	}
}
