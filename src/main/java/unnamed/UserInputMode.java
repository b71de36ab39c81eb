/*
 * Three modes, Default, UserInput and PreventUserInput, none of which carry extra data.
 */
package unnamed;

public enum UserInputMode {
  Default,

  UserInput,

  PreventUserInput
}
