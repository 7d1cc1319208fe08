/*
 * Each constructor fills one field and leaves the other null.
 */
package unnamed;

public class OneOfHolder {
	public Action first;
	public SecondType second;
	
	public OneOfHolder(SecondType second) {
		this.second = second;
	}
	
	public OneOfHolder(Action first) {
		this.first = first;
	}
}
