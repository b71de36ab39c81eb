package unnamed;

/** A component that the registry adds and removes. */
public interface ComponentInterface extends Component {
}
