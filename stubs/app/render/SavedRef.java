// Stand-in for a reference ResumeState keeps across a suspension (renamed; which library type it is was not
// recovered): only held.
package app.render;

public interface SavedRef {
}
