/*
 * Identity of a remote caller: its process id, user id and package name.
 */
package compat;

public record RemoteUser(int pid, int uid, String packageName) {
}
