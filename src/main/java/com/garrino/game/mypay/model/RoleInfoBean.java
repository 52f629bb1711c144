/*
 * Immutable player-role data. VivoSign copies every field into the pay info, but none of them into
 * the signature.
 */
package com.garrino.game.mypay.model;

/**
 * The player's role, sent along with each order.
 */
public class RoleInfoBean {
    /**
     * All values are strings, numeric ones such as balance and levels included, matching the pay
     * info builder's setters.
     */
    private final String balance;
    private final String vipLevel;
    private final String roleLevel;
    private final String party;
    private final String roleId;
    private final String roleName;
    private final String serverName;

    public RoleInfoBean(String balance, String vipLevel, String roleLevel, String party,
                        String roleId, String roleName, String serverName) {
        this.balance = balance;
        this.vipLevel = vipLevel;
        this.roleLevel = roleLevel;
        this.party = party;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverName = serverName;
    }

    public String getBalance() {
        return balance;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getParty() {
        return party;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }
}
