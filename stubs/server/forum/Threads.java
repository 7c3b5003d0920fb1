// Stand-in for the app's forum server, written from the app's calls: thread detail, comments, votes, tips, reports.
package forum;

final class Threads {
	static void register(ForumServer s) {
	}
}
