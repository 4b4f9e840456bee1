/*
 * Part of the stand-in backend (see StandInServer): the endpoints of the extras area's screens.
 * Initiating a power stone exchange team (InitiateForcePowerActivity) opens a team in the tabs
 * area's state (TabsRoutes.openTeam), so the tools tab's stone list then shows it. The message
 * inbox and its pages are TabsRoutes'.
 */
package stub.backend;

public final class ExtrasRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer server) {
        server.route("POST", "/v1/mint/force_stone/team/", call -> {
            Accounts.Account user = call.requireUser();
            int memberCount = call.body.optInt("member_count");
            if (memberCount < 2 || memberCount > 5) {
                throw Reply.error(300777, "a team has 2 to 5 members");
            }
            call.server.area(TabsRoutes.class).openTeam(user, call.body.optString("force_stone_id"), memberCount);
            return Reply.ok(null);
        });
    }
}
