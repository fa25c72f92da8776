// Stand-in for the packer's placeholder class a.does.not.Exists0: only named, never used.
package a.does.not;

public class Exists0 {
}
