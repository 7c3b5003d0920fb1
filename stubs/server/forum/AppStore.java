// Stand-in for the app's forum server, written from the app's calls: app store and builder projects.
package forum;

final class AppStore {
	static void register(ForumServer s) {
	}
}
