// Stand-in for androidx.compose.animation.core.ArcMode (renamed; so it reads in IntMapCopier): how a keyframe path bends
// between keyframes. NONE is the straight line (ArcLinear).
package app.render;

public enum ChangeKind {
    NONE
}
