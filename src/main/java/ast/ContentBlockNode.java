/*
 * Abstract block node adding a mutable closed flag for content blocks such as CharNode and
 * HeadingLevelNode.
 */
package ast;

public abstract class ContentBlockNode extends BlockNode {

	public boolean closed;

}
