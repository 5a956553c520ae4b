/*
 * Declares one visit overload per node type, 21 in all, matching the node classes whose a methods
 * call visit with themselves on a BaseVisitor. The overload is chosen by the node's static type,
 * so an implementation must handle every overload, and a new node type needs a new overload here.
 */
package ast;

public interface NodeVisitor {

	public void visit(EmphasisNode emphasisNode);

	public void visit(StrongNode strongNode);

	public void visit(HeadingNode headingNode);

	public void visit(HeadingLevelNode headingLevelNode);

	public void visit(CodeBlockNode codeBlockNode);

	public void visit(QuoteBlockNode quoteBlockNode);

	public void visit(OrderedListNode orderedListNode);

	public void visit(UnorderedListNode unorderedListNode);

	public void visit(ListBlockNode listNode);

	public void visit(InlineCodeNode inlineCodeNode);

	public void visit(LinkNode linkNode);

	public void visit(ImageNode imageNode);

	public void visit(TableNode tableNode);

	public void visit(BreakNode breakNode);

	public void visit(ParagraphNode paragraphNode);

	public void visit(RuleNode ruleNode);

	public void visit(LinkDefinitionNode linkDefinition);

	public void visit(ImageDefinitionNode imageDefinitionNode);

	public void visit(TextNode textNode);

	public void visit(CharNode charNode);

	public void visit(LiteralNode node);
}
