package unnamed;

/**
 * The accounts SDK database's DAO that AppDatabase.tokenDao() hands out (AppUserDao): the APPUSER
 * rows. Its callers cast to AppUserDao.
 */
public interface UserDaoContract {
}
