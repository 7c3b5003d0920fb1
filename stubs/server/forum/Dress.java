// Stand-in for the app's forum server, written from the app's calls: medals, avatar and list frames, titles.
package forum;

final class Dress {
	static void register(ForumServer s) {
	}
}
