// Stand-in for the renamed first argument of ChoiceContent.show (kept by ComposeCallWrapper); what it is is not known, and nothing reads its members.
package app.render;

public final class SourceModel {
}
