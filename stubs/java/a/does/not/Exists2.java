// Stand-in for the packer's placeholder class a.does.not.Exists2: only named, never used.
package a.does.not;

public class Exists2 {
}
