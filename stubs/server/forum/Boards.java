// Stand-in for the app's forum server, written from the app's calls: boards and search.
package forum;

final class Boards {
	static void register(ForumServer s) {
	}
}
