// Stand-in for the app's forum server, written from the app's calls: profiles and social lists.
package forum;

final class Profiles {
	static void register(ForumServer s) {
	}
}
