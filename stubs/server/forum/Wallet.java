// Stand-in for the app's forum server, written from the app's calls: sign-in, rankings, wallet, exchange shop, VIP.
package forum;

final class Wallet {
	static void register(ForumServer s) {
	}
}
