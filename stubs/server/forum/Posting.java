// Stand-in for the app's forum server, written from the app's calls: new and edited threads, uploads.
package forum;

final class Posting {
	static void register(ForumServer s) {
	}
}
